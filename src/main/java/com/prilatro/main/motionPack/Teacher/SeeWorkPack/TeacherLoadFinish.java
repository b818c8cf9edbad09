/*
 * Callback interface that tells a listener loading has finished, passing an int type.
 */
package com.prilatro.main.motionPack.Teacher.SeeWorkPack;

public interface TeacherLoadFinish {
    void loadFinish(int type);
}
