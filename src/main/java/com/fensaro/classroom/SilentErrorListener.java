package com.fensaro.classroom;

class SilentErrorListener implements e.a.a.s.a_2
{
    final ClassRoomListFragment host;

    SilentErrorListener(ClassRoomListFragment host)
    {
        this.host = host;
    }

    @Override
    public void a(e.a.a.x error)
    {
    }
}
