/*
 * Shows paged teacher search results for a query, starting with the one passed in the launching
 * Intent. setListener reads that query, sets up the list and its load-more callback, and fetches
 * page 1. Submitting a new query in the search view resets the page to 1 and fetches again.
 * getSearchData asks HttpData.searchTeacher for the current page, replaces the list on page 1 and
 * appends on later pages, then switches between the empty view and the teacher section. The fields
 * page, searchContent and teachersList carry state between the listeners and the response handler.
 */
package com.lorvevel.heyni.main.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.main.privateclass.PrivateAdapter;
import com.lorvevel.heyni.main.privateclass.PrivateData;
import com.lorvevel.heyni.main.teacher.TeacherDetailActivity;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.note_list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.cancel_search_button)
    TextView cancelSearch;
    @BindView(R.id.no_result_for_query)
    TextView noResultTip;
    @BindView(R.id.teacher_section)
    View teacherSection;
    /**
     * Current result page, counted from 1; reset to 1 for each new query and raised by one on each
     * load-more request.
     */
    int page;
    /**
     * On page 1 this field is pointed at the list from the response, so later pages append to that
     * list.
     */
    List<PrivateData.Teachers> teachersList = new ArrayList<>();
    private PrivateAdapter privateAdapter;
    public static final String SEARCH_CONTENT = "SEARCH_CONTENT";
    String searchContent;

    /**
     * The query travels in the SEARCH_CONTENT extra and is read back in setListener.
     */
    public static void start(Context context, String searchContent) {
        Intent intent = new Intent(context, HomeSearchActivity.class);

        intent.putExtra(SEARCH_CONTENT, searchContent);
        context.startActivity(intent);
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_home_search);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void setListener() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchContent = query.trim();
                // Resetting to 1 makes the response replace the list instead of appending to the
                // old query's results.
                page = 1;
                getSearchData();
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


        searchContent = getIntent().getStringExtra(SEARCH_CONTENT);
        // Passing false fills the box without submitting, so the first fetch comes only from the
        // explicit call below.
        searchView.setQuery(searchContent, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, 12, 0));
        privateAdapter = new PrivateAdapter(R.layout.home_search_teacher_item, teachersList, context);
        recyclerView.setAdapter(privateAdapter);
        privateAdapter.setOnItemClickListener(this);
        privateAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request, so getSearchData asks for the next page.
            page++;
            getSearchData();
        }, recyclerView);
        page = 1;
        getSearchData();
    }

    private void getSearchData() {
        HttpData.getInstance().searchTeacher(searchContent, String.valueOf(page), new BaseObserver<PrivateData>(context) {
            @Override
            public void onSuccess(PrivateData data) {
                // Called before the null check so the load-more state is reset even when no data
                // arrives.
                privateAdapter.loadMoreComplete();
                if (data != null) {
                    if (page == 1) {
                        teachersList = data.teachers;
                    } else {
                        teachersList.addAll(data.teachers);
                    }
                    // Tests the accumulated list, so the empty view appears only when page 1
                    // itself returned nothing.
                    if (teachersList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        teacherSection.setVisibility(View.GONE);
                        noResultTip.setText(String.format(getResources().getString(R.string.no_results_found_for_s), searchContent));
                    } else {
                        emptyView.setVisibility(View.GONE);
                        teacherSection.setVisibility(View.VISIBLE);
                    }
                    privateAdapter.setNewData(teachersList);

                    // A page with fewer than 5 teachers is taken as the last one; for example 3
                    // results turn load-more off, while exactly 5 keep it on, and the next request
                    // may then return 0.
                    if (data.teachers.size() < 5) {
                        privateAdapter.setEnableLoadMore(false);
                    } else {
                        privateAdapter.setEnableLoadMore(true);
                    }
                } else {
                    // A null response only shows the empty view; the teacher section and the
                    // no-result text keep their previous state.
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void initLogic() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes teachersList, which matches the adapter because setNewData received
        // this same list.
        TeacherDetailActivity.startSelf(context, teachersList.get(position).id);
    }


    @OnClick({R.id.cancel_search_button, R.id.go_to_home_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_search_button:
                finish();
                break;
            case R.id.go_to_home_button:
                finish();
                break;
        }
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }
}
