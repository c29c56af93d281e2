/*
 * A Runnable that ClassRoomFragment.onScroll posts 100 ms later when the first visible row moves
 * up.
 */
package com.fensaro.classroom;

class EmptyScrollTaskTwo implements Runnable
{

    final ClassRoomFragment fragment;

    EmptyScrollTaskTwo(ClassRoomFragment classroomfragment)
    {
        super();
        fragment = classroomfragment;
    }

    @Override
    public void run()
    {
    }
}
