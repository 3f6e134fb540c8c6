/*
 * Sends the teacher-detail network requests through the HttpData singleton and passes each
 * successful result to the TeacherDetailView given at construction. Each request wraps a
 * BaseObserver built with the stored Context. On success it calls the matching finish method on
 * the view. On failure it only defers to BaseObserver's own onFailure, so the view gets no
 * callback when a request fails.
 */
package com.lorvevel.heyni.main.teacher;

import android.content.Context;

import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.main.teacher.call.CallReadyData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.HashMap;
import java.util.Map;

public class TeacherDetailModel {

    private Context context;
    /**
     * Set once in the constructor. Every success callback in this class reports to this view.
     */
    TeacherDetailView teacherDetailView;

    public TeacherDetailModel(TeacherDetailView teacherDetailView, Context context) {
        this.teacherDetailView = teacherDetailView;
        this.context = context;
    }

    public void cancelCollect(String teacherId) {


    }

    public void getTeachersDetail(String teacherId) {
        HttpData.getInstance().getTeachersDetail(teacherId, new BaseObserver<TeacherDetailData>(context) {

            @Override
            public void onSuccess(TeacherDetailData teacherDetailInfo) {
                teacherDetailView.finishData(teacherDetailInfo);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only the base handling runs here, so finishData is never called for a failed
                // request.
                super.onFailure(code, message);
            }
        });
    }

    public void getCallReady(String teacherId) {
        HttpData.getInstance().getCallReady(teacherId, new BaseObserver<CallReadyData>(context) {
         @Override
         public void onSuccess(CallReadyData callReadyData)
         {
             // Hands the parsed CallReadyData to the view unchanged.
             teacherDetailView.finishCallReadyData(callReadyData);
         }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void collectTeacher(String id) {

        // The request carries one extra parameter, type set to teacher, in addition to the id.
        Map<String, String> map = new HashMap<>();
        map.put("type", "teacher");
        HttpData.getInstance().cancelCollect(id, map, new BaseObserver<IsOk>(context) {

            @Override
            public void onSuccess(IsOk isOk) {
                teacherDetailView.finishCollect(isOk);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
