/*
 * Shows one list of the user's bookings, chosen by the viewType integer passed to newInstance.
 * onCreateView binds the views, builds an AppointmentAdapter over the shared bookBeanList, adds a
 * header for types 103 and 105 and starts getData, which runs again on each onResume. getData
 * loads overdue bookings for 105; for other types it loads MyBookData and filters its today and
 * upcoming lists by pay_state. Each result clears and refills bookBeanList in place before the
 * adapter is notified. The host activity must implement OnFragmentInteractionListener, and for
 * type 104 it is told whether any unpaid booking was found.
 */
package com.lorvevel.heyni.main.me.book;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.main.me.bookdetail.BookDetailActivity;
import com.lorvevel.heyni.main.me.wallet.MyWalletActivity;
import com.lorvevel.heyni.main.teacher.TeacherDetailData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import java.util.ArrayList;
import java.util.List;

/**
 * @description fragment，处理被预约记录，预约提醒，未付款
 */
public class MyBookFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private static final String TAG = "778899";
    private OnFragmentInteractionListener mListener;
    /**
     * 时间区间预约记录
     */
    @BindView(R.id.appointment_list_view)
    RecyclerView appointmentList;
    @BindView(R.id.empty_state)
    LinearLayout emptyStateView;
    @BindView(R.id.view_available_tutors)
    TextView goToTutors;
    /**
     * Passed as the request code when a booking row opens BookDetailActivity.
     */
    public static final int REQUEST_CODE_BOOK = 0x1001;

    private MyBookData bookData;
    List<MyBookData.BookBean> bookBeanList = new ArrayList<>();
    AppointmentAdapter appointmentAdapter;
    /**
     * Read from the "viewtype" argument and 0 when it is absent. It picks the header, the request
     * and the pay_state filter. A value other than 103, 104 or 105 still calls getMyBooks, but no
     * filter branch matches, so the list stays empty.
     */
    private int viewType;

    public MyBookFragment() {
    }

    /**
     * The type goes into the arguments Bundle rather than a field so that it is restored when the
     * framework recreates the fragment.
     */
    public static MyBookFragment newInstance(int viewType) {
        MyBookFragment fragment = new MyBookFragment();
        Bundle args = new Bundle();
        args.putInt("viewtype", viewType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            viewType = getArguments().getInt("viewtype", 0);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_book, container, false);
        // Must run before appointmentList is used, because binding is what assigns the @BindView
        // fields.
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter holds bookBeanList itself. getData mutates that same instance and then calls
        // notifyDataSetChanged, so the field must never be replaced with a new list.
        appointmentAdapter = new AppointmentAdapter(bookBeanList, getContext(), viewType);
        switch (viewType) {
            case 103:
                // Only the 103 header is interactive. Its clickable child is routed to onClick,
                // which opens MyWalletActivity.
                View bookedHeader = LayoutInflater.from(getContext()).inflate(R.layout.appointment_reminder_header, null);
                appointmentAdapter.addHeaderView(bookedHeader);
                View clickable = bookedHeader.findViewById(R.id.clickable);
                clickable.setOnClickListener(this);
                break;
            case 105:
                View pastUnpaid = LayoutInflater.from(getContext()).inflate(R.layout.appointment_tip_header, null);
                appointmentAdapter.addHeaderView(pastUnpaid);
                break;

        }
        appointmentAdapter.setOnItemClickListener(this);
        appointmentAdapter.setOnItemChildClickListener(this);
        appointmentList.setLayoutManager(linearLayoutManager);
        appointmentList.setAdapter(appointmentAdapter);
        // getData also runs in onResume, so the first display triggers two requests. Each result
        // clears the list before adding, which keeps rows from being duplicated.
        getData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException rather than later at onNewUnpaid.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * list item的点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hands the selected Parcelable BookBean to the detail screen.
        BookDetailActivity.startSelf(getActivity(), bookBeanList.get(position), REQUEST_CODE_BOOK);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * item里按钮的点击事件，如删除过期未付款，发消息
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.send_message_button:
                //发消息
                String teacherId = bookBeanList.get(position).teacher_id;
                // The booking holds only teacher_id, so the teacher detail is fetched to obtain
                // the accid that NimUIKit needs to open a one-to-one chat.
                HttpData.getInstance().getTeachersDetail(teacherId, new BaseObserver<TeacherDetailData>(getContext()) {
                    @Override
                    public void onSuccess(TeacherDetailData data) {
                        NimUIKit.startP2PSession(MyBookFragment.this.getContext(), data.accid);
                    }
                });
                break;
            case R.id.delete_history:
                //删除
                String id = bookBeanList.get(position).id;
                // On a successful delete the whole list is reloaded from the server rather than
                // the row being removed locally.
                HttpData.getInstance().deletePastAppointmentById(id, new BaseObserver<IsOk>(getContext()) {
                    @Override
                    public void onSuccess(IsOk data) {
                        //刷新列表
                        getData();
                    }
                });
                break;
        }
    }

    @OnClick(R.id.view_available_tutors)
    public void onViewClick() {
        // Returns to MainActivity with the "gototab" extra set to 1.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gototab", 1);
        Log.i("123456987", "togotab");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clickable:
                //预约提醒
                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
        }
    }


    public void getData() {
        // Type 105 uses a separate overdue endpoint that returns a plain list. A null list leaves
        // the rows empty, and this branch never changes the empty-state visibility.
        if (viewType == 105) {
            HttpData.getInstance().getOverdueBooks(new BaseObserver<List<MyBookData.BookBean>>(getActivity()) {
                @Override
                public void onSuccess(List<MyBookData.BookBean> bookBeans) {
                    bookBeanList.clear();
                    if (bookBeans != null) {
                        bookBeanList.addAll(bookBeans);
                    }
                    appointmentAdapter.notifyDataSetChanged();
                    Log.i(TAG, "get my past appointment success");
                }
            });
        } else {
            HttpData.getInstance().getMyBooks(new BaseObserver<MyBookData>(getActivity()) {
                @Override
                public void onSuccess(MyBookData bookData) {
                    MyBookFragment.this.bookData = bookData;
                    Log.i(TAG, "get appointments success");
                    bookBeanList.clear();
                    // Both lists are scanned with today first and upcoming second, and that order
                    // is kept in the rows. Example: today has A (pay_state 1) and B (pay_state 0),
                    // and upcoming has C (pay_state 2); type 103 shows A and C, while type 104
                    // shows only B.
                    if (viewType == 103) {
                        for (MyBookData.BookBean bookBean : bookData.today) {
                            if (bookBean.pay_state != 0) {
                                bookBeanList.add(bookBean);
                            }
                        }
                        for (MyBookData.BookBean bookBean: bookData.upcoming){
                            if (bookBean.pay_state != 0) {
                                bookBeanList.add(bookBean);
                            }
                        }
                    } else if (viewType == 104) {
                        for (MyBookData.BookBean bookBean : bookData.today) {
                            if (bookBean.pay_state == 0) {
                                bookBeanList.add(bookBean);
                            }
                        }
                        for (MyBookData.BookBean bookBean: bookData.upcoming){
                            if (bookBean.pay_state == 0) {
                                bookBeanList.add(bookBean);
                            }
                        }
                        // The host learns whether any unpaid booking exists after each 104 load,
                        // including when there are none, unless the fragment has left it.
                        if (mListener != null) {
                            if (bookBeanList.size() > 0) {
                                mListener.onNewUnpaid(true);
                            } else {
                                mListener.onNewUnpaid(false);
                            }
                        }
                    }
                    appointmentAdapter.notifyDataSetChanged();

                    // Only type 103 swaps in the empty-state view. Every other type keeps the list
                    // visible even with no rows.
                    if (bookBeanList.size() == 0 && viewType == 103) {
                        appointmentList.setVisibility(View.GONE);
                        emptyStateView.setVisibility(View.VISIBLE);
                    } else {
                        appointmentList.setVisibility(View.VISIBLE);
                        emptyStateView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void onNewUnpaid(boolean newUnpaid);
    }

}
