/*
 * Shows one page of at most six recommended tutors in a grid. newInstance stores the page number
 * and the full tutor list as a Parcelable array in the arguments. onCreate reads them back and
 * slices out that page's tutors, and onCreateView builds an AvatarAdapter over tutorList and opens
 * TeacherDetailActivity when a tutor is tapped. updateTeacherData can swap in a new list later.
 */
package com.lorvevel.heyni.main.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.main.teacher.TeacherDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simple {@link Fragment} subclass showing one page of recommended tutors.
 * Use the {@link TutorRecommendFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TutorRecommendFragment extends Fragment {
    private static final String PAGE = "page";

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.tutor_grid)
    GridView tutorGridView;

    int pageNumber;
    private OnFragmentInteractionListener mListener;
    private List<TeacherBean.Teacher> tutorList = new ArrayList<>();

    AvatarAdapter avatarAdapter;

    public TutorRecommendFragment() {
    }


    public static TutorRecommendFragment newInstance(int page, List<TeacherBean.Teacher> teacherList) {
        TutorRecommendFragment fragment = new TutorRecommendFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);

        // The array is created as Teacher[] so it can be cast back for toArray while still being
        // stored as a Parcelable array.
        Parcelable[] teacherArray = new TeacherBean.Teacher[teacherList.size()];
        teacherList.toArray((TeacherBean.Teacher[]) teacherArray);
        // This key must match the one read in onCreate.
        args.putParcelableArray("teacherlist", teacherArray);

        Log.i("456123", String.valueOf(teacherList.size()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageNumber = getArguments().getInt(PAGE);
            Parcelable[] teacherArray = getArguments().getParcelableArray("teacherlist");
            TeacherBean.Teacher[] teacherTypedArray;
            // When the stored array is not a Teacher[], the else branch copies it element by
            // element and skips any non-Teacher entries, which leaves null slots at the end.
            if (teacherArray instanceof TeacherBean.Teacher[]) {
                teacherTypedArray = (TeacherBean.Teacher[]) teacherArray;
            } else {
                teacherTypedArray = new TeacherBean.Teacher[teacherArray.length];
                int index = 0;
                for (Parcelable p : teacherArray) {
                    if (p instanceof TeacherBean.Teacher) {
                        teacherTypedArray[index] = (TeacherBean.Teacher) p;
                        index++;
                    }
                }
            }

            // Page 0 shows the first six tutors, page 1 the next six
            List<TeacherBean.Teacher> tempList = Arrays.asList(teacherTypedArray);
            tutorList.clear();
            // For example, with 10 tutors page 0 takes indices 0 to 5 and page 1 takes 6 to 9;
            // tutors past index 11 and any other page number give an empty grid.
            if (pageNumber == 0 && tempList.size() > 0) {
                tutorList.addAll(tempList.subList(0, Math.min(6, tempList.size())));
            } else if (pageNumber == 1 && tempList.size() > 6) {
                tutorList.addAll(tempList.subList(6, Math.min(12, tempList.size())));
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tutor_recommend, container, false);
        ButterKnife.bind(rootView);
        // The grid is looked up directly on the newly inflated view before the adapter is
        // attached.
        tutorGridView = rootView.findViewById(R.id.tutor_grid);
        avatarAdapter = new AvatarAdapter(getActivity(), tutorList);
        tutorGridView.setAdapter(avatarAdapter);
        tutorGridView.setOnItemClickListener((parent, view, position, id) -> {
            // The item comes from the adapter's getItem, and a null item is ignored instead of
            // opening the detail screen.
            TeacherBean.Teacher tutor = (TeacherBean.Teacher) tutorGridView.getItemAtPosition(position);
            if (null != tutor) {
                TeacherDetailActivity.startSelf(getActivity(), tutor.id);
            }

        });
        tutorGridView.setVerticalScrollBarEnabled(false);
        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A null list is ignored; the adapter is updated right away only when onCreateView has already
     * built it.
     */
    public void updateTeacherData(List<TeacherBean.Teacher> tutors) {
        if (null != tutors) {
            tutorList = tutors;
            if (null != avatarAdapter) {
                avatarAdapter.updateTutorData(tutors);
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
