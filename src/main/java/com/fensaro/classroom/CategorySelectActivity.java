/*
 * Shows a list of categories that arrive as a JSON array string in the "cat_data" intent extra,
 * one row per category showing its name. onCreate sets up the toolbar with an up arrow, attaches a
 * CategoryItemClickListener to the list, parses the extra into Category objects and binds them
 * through CategoryAdapter. Each row's TextView is tagged with the Category it shows. The toolbar's
 * home button is routed to the normal back-press handling.
 */
package com.fensaro.classroom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.fensaro.activity.BaseActivity;
import com.school365.csi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategorySelectActivity extends BaseActivity {

    /**
     * Filled once in onCreate and handed to the adapter, which reads its rows from this same list
     * by position.
     */
    ArrayList<Category> categories= new ArrayList<Category>();
    CategoryAdapter adapter;
    private ListView listView;

    public class Category
    {
        public int catId;
        public String catName;

        /**
         * optInt and optString do not throw on absent keys, so a missing cat_id becomes 0 and a
         * missing cat_name becomes an empty string.
         */
        public Category(JSONObject jsonObject)
        {
            setCatId(jsonObject.optInt("cat_id"));
            setCatName(jsonObject.optString("cat_name"));
        }

        public int getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_select);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(myToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.select_categories);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
        listView=(ListView) findViewById(R.id.lvCategories);
        AdapterView.OnItemClickListener itemClickListener = new CategoryItemClickListener(this);
        listView.setOnItemClickListener(itemClickListener);

        // Expected to hold JSON array text such as [{"cat_id":3,"cat_name":"Science"}], which
        // yields one row reading "Science" with catId 3.
        String catStr= getIntent().getStringExtra("cat_data");
        try {
            JSONArray jsonMemberArray=new JSONArray(catStr);
            for (int i = 0; i < jsonMemberArray.length(); i++) {
                JSONObject jsonObj=jsonMemberArray.optJSONObject(i);
                Category category=new Category(jsonObj);
                categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built after parsing so the adapter starts with the full list; the layout id given to the
        // superclass matters only to ArrayAdapter's default getView, which CategoryAdapter
        // overrides.
        adapter=new CategoryAdapter(this, R.layout.single_list_item, categories);
        listView.setAdapter(adapter);
    }
    private class CategoryAdapter extends ArrayAdapter<Category> {
        public CategoryAdapter(Context context, int textViewResourceId,
                            ArrayList<Category> categories) {
            super(context, textViewResourceId, categories);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View row = convertView;
            if (row == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = vi.inflate(R.layout.single_list_item, null);

                holder = new ViewHolder();
                holder.nameView = (TextView) row.findViewById(R.id.tvItem);
                row.setTag(holder);

            } else {
                holder = (ViewHolder) row.getTag();
            }

            // Get the data item from position
            Category category = categories.get(position);

            holder.nameView.setText(category.getCatName());
            // The Category is stored on the TextView so code holding only that view can get back
            // the item it displays.
            holder.nameView.setTag(category);
            return row;
        }

        private class ViewHolder {
            TextView nameView;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home and is treated like the device back
        // button, closing this screen.
        if(id==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
