/*
 * Callbacks the teacher-detail presenter and model use: getTeacherId supplies each request's id,
 * and the finish methods receive successful results.
 */
package com.lorvevel.heyni.main.teacher;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.main.teacher.call.CallReadyData;
import com.lorvevel.heyni.mvp.view.BaseView;

public interface TeacherDetailView extends BaseView {

    String getTeacherId();

    void finishData(TeacherDetailData data);

    void finishCallReadyData(CallReadyData data);

    void finishCollect(IsOk isOk);
}
