/*
 * A Runnable that ClassRoomFragment.onScroll posts 100 ms later when the first visible row moves
 * down.
 */
package com.fensaro.classroom;

class EmptyScrollTask implements Runnable
{

    final ClassRoomFragment fragment;

    EmptyScrollTask(ClassRoomFragment classroomfragment)
    {
        super();
        fragment = classroomfragment;
    }

    @Override
    public void run()
    {
    }
}
