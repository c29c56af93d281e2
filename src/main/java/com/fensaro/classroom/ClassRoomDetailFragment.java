/*
 * Builds the tabbed detail view of one classroom. It reads the class id, name, permissions, type
 * and origin code from its arguments, and on origin 1 it may show a welcome dialog. It resolves
 * the discussion and quiz permissions from the Realm records for the current institute and turns
 * them into a list of tab icons. A fresh argument bundle and that list go to
 * ClassroomPagerAdapter, which the pager and tab strip share. Activity results are forwarded to
 * the child pages, and search passes a keyword to the adapter.
 */
package com.fensaro.classroom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.classroom.adapter.ClassroomPagerAdapter;
import com.school365.csi.R;
import app.attendance.model.RecordDetail;
import app.attendance.model.RecordEntry;
import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the detail tabs of one classroom.
 *
 * <p>The discussion and test tabs are shown only when the class's stored
 * permissions allow them.</p>
 */
public class ClassRoomDetailFragment extends Fragment implements ViewPager.OnPageChangeListener {

	public String logTag = "ClassRoomDetailFragment";
	public String classId;
	public String className;
	private int type;
	private TextView label;
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private ClassroomPagerAdapter pagerAdapter;
	/**
	 * canDisplayDiscussion and canDisplayQuiz are filled from Realm, while canDisplayMaterial
	 * comes straight from the arguments.
	 */
	private boolean canDisplayDiscussion = false;
	private boolean canDisplayMaterial = false;
	private boolean canDisplayQuiz = false;
	/**
	 * Stays empty when the canCreateTopic argument is absent, and is passed on unchanged to the
	 * pages.
	 */
	private String canCreateTopic = "";

    /**
     * Reassigned to the private PREF_FIRST_TIME_SHOW file when the origin code is 1, and again by
     * FirstTimeDialogClickListener.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * True once the user has ticked the welcome dialog's skip box; FirstTimeDialogClickListener
     * writes it.
     */
    boolean firstTimeShown;
    Context context;

	/**
	 * Hands every result this fragment receives to each child fragment currently added. Each page
	 * must therefore check requestCode to ignore results that are not its own.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<Fragment> fragmentList = getChildFragmentManager().getFragments();

		if (fragmentList != null) {
			for (Fragment fragment : fragmentList) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.class_room_detail_main, container, false);

		// Initialize the tab strip and the pager so tab selection and fragment content stay linked.
		context = getActivity();
		tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs_classroom_detail);
		viewPager = (ViewPager) rootView.findViewById(R.id.pager_class_detail);
		androidx.appcompat.app.ActionBar actionBar = ((ClassRoomDetaiilActivity) getActivity()).getSupportActionBar();

		// flag that tells whether the first-time dialog was already dismissed for good
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		// Outside the origin 1 path, this value read from the default preferences is not used
		// again in this method.
		firstTimeShown = preferences.getBoolean("PREF_FIRST_TIME_SHOW",false);
		label = (TextView) rootView.findViewById(R.id.lblTemp);
		if(actionBar != null) {
			actionBar.setTitle("");
		}
		Bundle bundle = getArguments();
		// Origin code from the from argument: 1 may show the welcome dialog, 5 preselects tab
		// index 3, and any other value keeps index 0.
		int flag  = 0;
		if (bundle != null) {
			classId = bundle.getString("class_id");
			className = bundle.getString("class_name");
			canCreateTopic = bundle.getString("canCreateTopic", "");
			canDisplayMaterial = bundle.getBoolean("canDisplayMaterial");
			type = bundle.getInt("type");
			label.setText("Click on " + bundle.getString("class_name") + "  to view members.");
			flag = bundle.getInt("from", 0);
		} else classId = "";

		int selectedTabIndex = 0;
		if(flag == 1){
            // The skip flag lives in its own private preferences file, the same one
            // FirstTimeDialogClickListener writes, not in the default file.
            preferences = context.getSharedPreferences("PREF_FIRST_TIME_SHOW", Context.MODE_PRIVATE);
            firstTimeShown = preferences.getBoolean("PREF_FIRST_TIME_SHOW", false);

            if(!firstTimeShown){

                LayoutInflater factory = LayoutInflater.from(context);
                final View textEntryView = factory.inflate(R.layout.dialog_checkbox, null);
                CheckBox dialogCheckBox = (CheckBox) textEntryView.findViewById(R.id.skip);

                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setView(textEntryView);
                alert.setTitle("Welcome to "+className+" Classroom");
                alert.setMessage("Congrats! You have Joined!\n\nHere You can participate in Tests,Share Materials, Join Class discussions and also apply for Job/Internships!");
                // The checkbox is passed along so the OK handler can store its state as the skip
                // flag.
                alert.setPositiveButton("OK", new FirstTimeDialogClickListener(this, dialogCheckBox));
                alert.show();
            }
		}
		else if(flag == 5){
			// With fewer than four pages, ViewPager clamps this index to the last page.
			selectedTabIndex = 3;
		}

		List<Integer> tabs = new ArrayList<Integer>();

		// Looks up this class among the entries DatabaseUtils returns for the stored institute id.
		// classId must be a numeric string, because Integer.valueOf parses it for the class_id
		// match.
		io.realm.RealmQuery<RecordEntry> realmQuery = new DatabaseUtils().getItemsByItemId(PrefsHelper.get("institute_id", "")).where();
		realmQuery.equalTo("class_id", Integer.valueOf(classId));
		RecordEntry recordEntry = realmQuery.findFirst();

		// If neither the RecordEntry nor the RecordDetail query finds the class, both flags keep
		// their false defaults, and the list can hold at most the practice icon.
		if(recordEntry != null) {
			if (recordEntry != null) {
				canDisplayDiscussion = recordEntry.canDisplayDiscussion();
				canDisplayQuiz = recordEntry.canDisplayQuiz();
			}
		}
		else {
			// RecordDetail rows are read only when no RecordEntry matches the class.
			io.realm.RealmQuery<RecordDetail> detailQuery = new DatabaseUtils().getFirstItemById(PrefsHelper.get("institute_id", "")).where();
			detailQuery.equalTo("class_id", Integer.valueOf(classId));
			RecordDetail firstLoginValues = detailQuery.findFirst();
			if (firstLoginValues != null) {
				canDisplayDiscussion = firstLoginValues.canDisplayDiscussion();
				canDisplayQuiz = firstLoginValues.canDisplayQuiz();
			}
		}

		// Tabs are ordered discussion, test, then practice (when the institute's practice flag is
		// set, as ClassroomPagerAdapter adds its page), and a disabled tab is left out; with
		// discussion off, the test tab is at index 0.
		if (canDisplayDiscussion) {
			tabs.add(R.drawable.classroom_detail_discuss_tab);
		}

		if (canDisplayQuiz) {
			tabs.add(R.drawable.classroom_detail_test_tab);
		}

		UserProfile2 institute = new DatabaseUtils().getCurrentInstitute();
		if (institute != null && institute.getPracticeFlag().equalsIgnoreCase("1")) {
			tabs.add(R.drawable.classroom_detail_practice_tab);
		}

		// The adapter gets a new bundle rather than this fragment's arguments, so its pages see
		// the discussion and quiz values resolved from Realm.
		Bundle args = new Bundle();
		args.putString("class_name", bundle.getString("class_name"));
		args.putString("class_id", classId);
		args.putString("canCreateTopic", canCreateTopic);
		args.putBoolean("canDisplayDiscussion", canDisplayDiscussion);
		args.putBoolean("canDisplayQuiz", canDisplayQuiz);
		args.putBoolean("canDisplayMaterial", canDisplayMaterial);
		args.putInt("type", type);
		pagerAdapter = new ClassroomPagerAdapter(getChildFragmentManager(), args, tabs);

		viewPager.setAdapter(pagerAdapter);
		// Pages within four positions of the current one stay built instead of being destroyed
		// while the user swipes.
		viewPager.setOffscreenPageLimit(4);
		tabStrip.setShouldExpand(true);
		tabStrip.setViewPager(viewPager);
		// The listener goes on the strip, not the pager, because PagerSlidingTabStrip's
		// setViewPager installs its own pager listener and forwards page events to this one.
		tabStrip.setOnPageChangeListener(this);

		// A true flag argument overrides the origin choice; for example, origin 5 with flag true
		// ends on index 1, not 3.
		if(bundle.getBoolean("flag", false)) {
			selectedTabIndex = 1;
		}

		if (pagerAdapter != null) {
			viewPager.setCurrentItem(selectedTabIndex);
		}

		return rootView;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The strip's first child is the LinearLayout holding the tab views. Marking only the tab
		// at position as selected lets the icons' selector drawables show which tab is active.
		LinearLayout vg = ((LinearLayout) tabStrip.getChildAt(0));
		for (int i = 0; i < vg.getChildCount(); i++) {
			if (i == position) {
				vg.getChildAt(i).setSelected(true);
			} else {
				vg.getChildAt(i).setSelected(false);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Must only be called after onCreateView has built pagerAdapter.
	 */
	public void search(String keyword) {
		pagerAdapter.setKeyword(keyword);
	}
}
