package com.fensaro.classroom;

class CreateClassRoomErrorListener implements e.a.a.s.a_2 {
    final CreateClassRoomActivity activity;

    CreateClassRoomErrorListener(CreateClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
    }
}
