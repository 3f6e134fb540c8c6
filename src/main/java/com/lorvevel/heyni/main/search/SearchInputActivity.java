/*
 * Takes a search query and passes it to one of two result screens, chosen by the tag that start
 * puts in the intent. setListener reads the tag, opens the search field and wires both its submit
 * action and the back icon.
 */
package com.lorvevel.heyni.main.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseActivity;

public class SearchInputActivity extends BaseActivity {
    public static final String KEY_TAG = "KEY_TAG";
    /**
     * A tag of 1 sends the query to SearchResultActivity and 2 sends it to
     * SearchArticleResultActivity. A missing extra reads as 0, and then a submitted query opens
     * nothing.
     */
    private int tag;


    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.icon_back)
    ImageView iconBack;


    public static void start(Context context, int tag){
        Intent intent = new Intent(context,SearchInputActivity.class);
        intent.putExtra(KEY_TAG,tag);
        context.startActivity(intent);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_search_input);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void setListener() {
        tag = getIntent().getIntExtra(KEY_TAG,0);

        // Passing false expands the SearchView so the text field shows at once instead of only its
        // icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows a snackbar asking for a keyword instead of starting a
                // search.
                if(TextUtils.isEmpty(query)){
                    showSnackbar(getString(R.string.int_key_search),searchView);
                }else{
                    if(tag == 1){
                        SearchResultActivity.start(SearchInputActivity.this,query);
                    }else if(tag ==2){
                        SearchArticleResultActivity.start(SearchInputActivity.this,query);
                    }
                }
                // Returning false lets the SearchView also run its own default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
