/*
 * Shows one multiple-choice question at a time from the JSON array owned by
 * PracticeDrawerActivity, lets the user pick one of four options, marks the choice right or wrong,
 * and keeps running tallies in PrefsHelper. onCreateView binds the views, calls resetViews and
 * then loadQuestion for the "position" argument, and routes every click through onClick. The
 * submit button's label acts as the state: SUBMIT grades through submitAnswer, CONTINUE resets and
 * loads the next index, and RESULT totals every answered question and opens the Result screen.
 * Timer, drawer grid and saved answers live in static members of PracticeDrawerActivity. A
 * separate zoom dialog reuses this fragment as its pinch-and-drag touch listener.
 */
package com.fensaro.classroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.ZipDownloadTask;
import com.school365.csi.R;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings({ "deprecation"})
public  class QuestionFragment extends androidx.fragment.app.Fragment implements View.OnClickListener,View.OnTouchListener,Html.ImageGetter{

	// Option rows A to D plus the row holding the review check box; each option row is tinted
	// white (idle), blue (selected), green (correct) or red (wrong).
	LinearLayout layoutAnsA,layoutAnsB,layoutAnsC,layoutAnsD,layoutMarksCheck;
	
	// Besides showing HTML, webQues carries the current correct answer string in its tag and
	// webAnsD carries the question id, both set in loadQuestion; submitAnswer reads the correct
	// answer back from webQues.
	WebView webQues,webAnsA,webAnsB,webAnsC,webAnsD;
	// Per option: the picture plus a right and a wrong marker icon, which stay hidden until the
	// question is graded.
	ImageView imgQues,imgAnsA,imgAnsB,imgAnsC,imgAnsD,imgAnsARight,imgAnsAWrong,imgAnsBRight,imgAnsBWrong,imgAnsCRight,imgAnsCWrong,imgAnsDRight,imgAnsDWrong;
	// Review flag for the current question, mirrored into PracticeDrawerActivity.setReview on each
	// click.
	CheckBox marksCheck;
	

	private TextView tapEnlargeText;
	
	RadioButton radioAnsA,radioAnsB,radioAnsC,radioAnsD;
	// The submit button's text decides the onClick branch, so any new label must be handled there
	// too.
	Button submitButton,solutionButton;

	LinearLayout layoutMain,layoutAnsMain,layoutQues;

	RelativeLayout adContainer;

	// At most one sound is held here; playSound releases the previous player before creating the
	// next.
	MediaPlayer player;
	
	private com.facebook.ads.AdView adView;
	
	// Same array object as PracticeDrawerActivity.questions, assigned in onCreateView; answers
	// saved by the activity show up here through its is_read entries.
	JSONArray questions;
	AlertDialog answerDialog;
	
	// Zero-based index into questions; the displayed number is currentIndex + 1, and CONTINUE
	// advances it.
	int currentIndex;
	// Option chosen, 1 to 4 for A to D, 0 before any answer; it is passed to the solution screen
	// and saved by submitAnswer.
	int selectedAnswer = 0;
	// Cached length of questions; the last question is the one where questionCount - 1 equals
	// currentIndex.
	int questionCount;

	// Preference key for the attempt counter, replaced in onCreateView by the stored "test_id".
	String testId = "0";

	// Zoom transform: matrix is what is drawn, savedMatrix is the snapshot taken when a gesture
	// starts, so each move is applied to the snapshot rather than piling onto earlier moves.
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	// 0 means no gesture, 1 a one-finger drag, 2 a two-finger pinch.
	int touchMode = 0;
	// Finger position at ACTION_DOWN, the centre between two fingers, and their spacing when the
	// pinch started; the spacing is the divisor of the zoom ratio.
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDistance = 1f;
	
	// Paints option ans green, hides its radio, disables its web view and shows the right marker;
	// any value other than 1 to 4 changes nothing. It is used both for a correct pick and to
	// reveal the correct option after a wrong pick.
	public void showCorrectAnswer(int ans){
		switch (ans) {
		case 1:
			layoutAnsA.setBackgroundResource(R.drawable.green);
			radioAnsA.setVisibility(View.GONE);
			webAnsA.setEnabled(false);
			imgAnsARight.setVisibility(View.VISIBLE);
			break;

		case 2:
			layoutAnsB.setBackgroundResource(R.drawable.green);
			radioAnsB.setVisibility(View.GONE);
			webAnsB.setEnabled(false);
			imgAnsBRight.setVisibility(View.VISIBLE);
			break;

		case 3:
			layoutAnsC.setBackgroundResource(R.drawable.green);
			radioAnsC.setVisibility(View.GONE);
			webAnsC.setEnabled(false);
			imgAnsCRight.setVisibility(View.VISIBLE);
			break;

		case 4:
			radioAnsD.setVisibility(View.GONE);
			layoutAnsD.setBackgroundResource(R.drawable.green);
			imgAnsDRight.setVisibility(View.VISIBLE);
			webAnsD.setEnabled(false);
			break;

		default:
			break;
		}
	}
	
	// Clears all four radios and backgrounds first so exactly one option ends up checked and blue;
	// 1 to 3 pick A to C and any other number picks D.
	public void selectOption(int optionNumber){
		radioAnsA.setChecked(false);
		radioAnsB.setChecked(false);
		radioAnsC.setChecked(false);
		radioAnsD.setChecked(false);
		layoutAnsD.setBackgroundResource(R.drawable.white);
		layoutAnsC.setBackgroundResource(R.drawable.white);
		layoutAnsB.setBackgroundResource(R.drawable.white);
		layoutAnsA.setBackgroundResource(R.drawable.white);
		layoutAnsB.setBackgroundResource(R.drawable.white);
		switch (optionNumber) {
		case 1:
			radioAnsA.setChecked(true);
			layoutAnsA.setBackgroundResource(R.drawable.blue);
			break;

		case 2:
			radioAnsB.setChecked(true);
			layoutAnsB.setBackgroundResource(R.drawable.blue);
			break;
		case 3:
			radioAnsC.setChecked(true);
			layoutAnsC.setBackgroundResource(R.drawable.blue);
			break;
		case 4:
		default:
			radioAnsD.setChecked(true);
			layoutAnsD.setBackgroundResource(R.drawable.blue);
			break;
		}
		// The submit button appears only once an option is chosen.
		submitButton.setVisibility(View.VISIBLE);
	}
	
	// restores every option view to its unanswered state before a question is shown
	public void resetViews(){
		// Restarts the shared start time held by PracticeDrawerActivity for the question about to
		// be shown.
		PracticeDrawerActivity.startTime = SystemClock.uptimeMillis();
		// Undoes the disabling done after an answer is graded, so the next question can be
		// answered.
		CommonUtil.enableViews(layoutMain);
		layoutMain.setVisibility(View.VISIBLE);
		solutionButton.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		// Putting SUBMIT back sends the next button press into the grading branch of onClick.
		submitButton.setText("SUBMIT");
		
		// Everything is made visible here and loadQuestion then hides what the question lacks, so
		// this must run before loadQuestion.
		imgQues.setVisibility(View.VISIBLE);

		tapEnlargeText.setVisibility(View.VISIBLE);

		imgAnsA.setVisibility(View.VISIBLE);
		imgAnsB.setVisibility(View.VISIBLE);
		imgAnsC.setVisibility(View.VISIBLE);
		imgAnsD.setVisibility(View.VISIBLE);
		
		layoutAnsD.setVisibility(View.VISIBLE);
		layoutAnsC.setVisibility(View.VISIBLE);
		layoutAnsB.setVisibility(View.VISIBLE);
		layoutAnsA.setVisibility(View.VISIBLE);
		layoutAnsD.setBackgroundResource(R.drawable.white);
		layoutAnsC.setBackgroundResource(R.drawable.white);
		layoutAnsB.setBackgroundResource(R.drawable.white);
		layoutAnsA.setBackgroundResource(R.drawable.white);
		webQues.setVisibility(View.VISIBLE);
		webAnsA.setVisibility(View.VISIBLE);
		webAnsB.setVisibility(View.VISIBLE);
		webAnsC.setVisibility(View.VISIBLE);
		webAnsD.setVisibility(View.VISIBLE);
		
		radioAnsA.setVisibility(View.VISIBLE);
		radioAnsB.setVisibility(View.VISIBLE);
		radioAnsC.setVisibility(View.VISIBLE);
		radioAnsD.setVisibility(View.VISIBLE);
		imgAnsARight.setVisibility(View.GONE);
		imgAnsBRight.setVisibility(View.GONE);
		imgAnsCRight.setVisibility(View.GONE);
		imgAnsDRight.setVisibility(View.GONE);
		imgAnsAWrong.setVisibility(View.GONE);
		imgAnsBWrong.setVisibility(View.GONE);
		imgAnsCWrong.setVisibility(View.GONE);
		imgAnsDWrong.setVisibility(View.GONE);
		
		radioAnsA.setChecked(false);
		radioAnsB.setChecked(false);
		radioAnsC.setChecked(false);
		radioAnsD.setChecked(false);
		marksCheck.setChecked(false);
	}
	
	@SuppressWarnings("deprecation")
	public void loadQuestion(){
		try {
			webAnsD.setTag(questions.getJSONObject(currentIndex).optString("question_id"));
			webQues.setTag(questions.getJSONObject(currentIndex).optString("correct_ans"));
			// The number prefix is one-based: currentIndex 0 displays "1. " before the text, and
			// every field is rendered with the question's own language code.
			loadHtml(webQues, ((currentIndex+1)+". "+questions.getJSONObject(currentIndex).optString("question").trim()),questions.getJSONObject(currentIndex).optInt("question_language"));
			loadHtml(this.webAnsA, questions.getJSONObject(currentIndex).optString("A").trim(),questions.getJSONObject(currentIndex).optInt("question_language"));
			loadHtml(this.webAnsB, questions.getJSONObject(currentIndex).optString("B").trim(),questions.getJSONObject(currentIndex).optInt("question_language"));
			loadHtml(this.webAnsC, questions.getJSONObject(currentIndex).optString("C").trim(),questions.getJSONObject(currentIndex).optInt("question_language"));
			loadHtml(this.webAnsD, questions.getJSONObject(currentIndex).optString("D").trim(),questions.getJSONObject(currentIndex).optInt("question_language"));
			
			// Image path is calendarDir + stored test id + "/" + file name;
			// BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves
			// that ImageView empty.
			Bitmap bitmap = BitmapFactory.decodeFile(ZipDownloadTask.calendarDir+PrefsHelper.get("test_id", null)+"/"+questions.getJSONObject(currentIndex).optString("question_img"));
			imgQues.setImageBitmap(bitmap);
			bitmap = BitmapFactory.decodeFile(ZipDownloadTask.calendarDir+PrefsHelper.get("test_id", null)+"/"+questions.getJSONObject(currentIndex).optString("A_img"));
			imgAnsA.setImageBitmap(bitmap);
			bitmap = BitmapFactory.decodeFile(ZipDownloadTask.calendarDir+PrefsHelper.get("test_id", null)+"/"+questions.getJSONObject(currentIndex).optString("B_img"));
			imgAnsB.setImageBitmap(bitmap);
			bitmap = BitmapFactory.decodeFile(ZipDownloadTask.calendarDir+PrefsHelper.get("test_id", null)+"/"+questions.getJSONObject(currentIndex).optString("C_img"));
			imgAnsC.setImageBitmap(bitmap);
			bitmap = BitmapFactory.decodeFile(ZipDownloadTask.calendarDir+PrefsHelper.get("test_id", null)+"/"+questions.getJSONObject(currentIndex).optString("D_img"));
			imgAnsD.setImageBitmap(bitmap);
			
			// When both question text and image name are empty the whole main layout is hidden;
			// when only the image name is empty, the image and its tap-to-enlarge hint are hidden.
			if(questions.getJSONObject(currentIndex).optString("question").equalsIgnoreCase("") && questions.getJSONObject(currentIndex).optString("question_img").equalsIgnoreCase("")){
				layoutMain.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("question").equalsIgnoreCase("")){
				webQues.setVisibility(View.VISIBLE);
			}else if(questions.getJSONObject(currentIndex).optString("question_img").equalsIgnoreCase("")){
				tapEnlargeText.setVisibility(View.GONE);
				imgQues.setVisibility(View.GONE);
			}
			
			// Per option: both fields empty hides the row, empty text hides the web view, empty
			// image name hides the picture. Example: A = "42", A_img = "" hides only imgAnsA.
			if(questions.getJSONObject(currentIndex).optString("A").equalsIgnoreCase("") && questions.getJSONObject(currentIndex).optString("A_img").equalsIgnoreCase("")){
				layoutAnsA.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("A").equalsIgnoreCase("")){
				webAnsA.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("A_img").equalsIgnoreCase("")){
				imgAnsA.setVisibility(View.GONE);
			}
			
			if(questions.getJSONObject(currentIndex).optString("B").equalsIgnoreCase("") && questions.getJSONObject(currentIndex).optString("B_img").equalsIgnoreCase("")){
				layoutAnsB.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("B").equalsIgnoreCase("")){
				webAnsB.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("B_img").equalsIgnoreCase("")){
				imgAnsB.setVisibility(View.GONE);
			}
			
			if(questions.getJSONObject(currentIndex).optString("C").equalsIgnoreCase("") && questions.getJSONObject(currentIndex).optString("C_img").equalsIgnoreCase("")){
				layoutAnsC.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("C").equalsIgnoreCase("")){
				webAnsC.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("C_img").equalsIgnoreCase("")){
				imgAnsC.setVisibility(View.GONE);
			}
			
			if(questions.getJSONObject(currentIndex).optString("D").equalsIgnoreCase("") && questions.getJSONObject(currentIndex).optString("D_img").equalsIgnoreCase("")){
				layoutAnsD.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("D").equalsIgnoreCase("")){
				webAnsD.setVisibility(View.GONE);
			}else if(questions.getJSONObject(currentIndex).optString("D_img").equalsIgnoreCase("")){
				imgAnsD.setVisibility(View.GONE);
			}
			
			// Only the first is_review entry is read, and its review flag restores the check box.
			if(questions.getJSONObject(currentIndex).optJSONArray("is_review").length()>0){
				marksCheck.setChecked(questions.getJSONObject(currentIndex).optJSONArray("is_review").optJSONObject(0).optBoolean("review"));
			}
			// A non-empty is_read means the question was answered before; its first entry holds
			// the answer letter and, when present, the seconds spent.
			if(questions.getJSONObject(currentIndex).optJSONArray("is_read").length()>0){
				String ans = questions.getJSONObject(currentIndex).optJSONArray("is_read").optJSONObject(0).optString("ans");
				
				if(questions.getJSONObject(currentIndex).optJSONArray("is_read").optJSONObject(0).has("time")){
					
					// Seconds split into minutes and zero-padded seconds: time 125 shows as 2:05.
					long sec = questions.getJSONObject(currentIndex).optJSONArray("is_read").optJSONObject(0).optInt("time") % 60;
					long min = questions.getJSONObject(currentIndex).optJSONArray("is_read").optJSONObject(0).optInt("time") / 60;
					
					PracticeDrawerActivity.timerText.setText(min+":"+String.format("%02d", sec));
				}
				// Restored so the solution button passes the earlier pick.
				selectedAnswer = CommonUtil.answerToIndex(ans);
				
				solutionButton.setVisibility(View.VISIBLE);
				submitButton.setVisibility(View.VISIBLE);
				// A reviewed question goes straight to CONTINUE, or RESULT when it is the last
				// one.
				submitButton.setText("CONTINUE");
				if(questionCount-1==currentIndex){
					submitButton.setText("RESULT");
				}
				
				CommonUtil.disableViews(layoutMain);
				// Case-insensitive comparison against the trimmed correct answer; on a match only
				// the green marking is drawn, otherwise the chosen row turns red and the correct
				// row green.
				if(ans.equalsIgnoreCase(questions.getJSONObject(currentIndex).optString("correct_ans").trim())){
					showCorrectAnswer(selectedAnswer);
				}else{
					switch (CommonUtil.answerToIndex(ans)) {
					case 1:
						layoutAnsA.setBackgroundResource(R.drawable.red);
						radioAnsA.setVisibility(View.GONE);
						imgAnsAWrong.setVisibility(View.VISIBLE);
						break;

					case 2:
						layoutAnsB.setBackgroundResource(R.drawable.red);
						radioAnsB.setVisibility(View.GONE);
						imgAnsBWrong.setVisibility(View.VISIBLE);
						break;

					case 3:
						layoutAnsC.setBackgroundResource(R.drawable.red);
						radioAnsC.setVisibility(View.GONE);
						imgAnsCWrong.setVisibility(View.VISIBLE);
						break;

					case 4:
						radioAnsD.setVisibility(View.GONE);
						imgAnsDWrong.setVisibility(View.VISIBLE);
						layoutAnsD.setBackgroundResource(R.drawable.red);
						break;

					default:
						break;
					}
					try {
						showCorrectAnswer(CommonUtil.answerToIndex(questions.getJSONObject(currentIndex).optString("correct_ans")));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// An answered question stops the timer task; an unanswered one posts it to run at
				// once.
				PracticeDrawerActivity.timerHandler.removeCallbacks(PracticeDrawerActivity.timerTask);
			}else{
				PracticeDrawerActivity.timerHandler.postDelayed(PracticeDrawerActivity.timerTask, 0);
			}
			// A fresh adapter each time so the drawer grid reflects the new current index and
			// answered states.
			PracticeDrawerActivity.GridAdapter adapter = new PracticeDrawerActivity.GridAdapter(getActivity(),questions,currentIndex);
			PracticeDrawerActivity.drawerList.setAdapter(adapter);
		} catch (Exception e) {
			
			e.printStackTrace();
		}finally{
			// Runs in finally so the slide-in plays even when loading threw part way.
			animateLayouts();
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	// Starts the "left" animation on the question block and the "right" animation on the answers
	// block and the review row, each view getting its own Animation object.
	public void animateLayouts(){
		Animation leftToRight = AnimationUtils.loadAnimation(getActivity(), R.anim.left);
		layoutQues.startAnimation(leftToRight);
		
		Animation rightToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.right);
		layoutAnsMain.startAnimation(rightToLeft);
		
		Animation rightToLeft2 = AnimationUtils.loadAnimation(getActivity(), R.anim.right);
		layoutMarksCheck.startAnimation(rightToLeft2);
	}
	@SuppressWarnings({ "deprecation" })
	@Override
	public Drawable getDrawable(String source) {
		LevelListDrawable d = new LevelListDrawable();
		Drawable empty = getResources().getDrawable(R.mipmap.ic_launcher);
		d.addLevel(0, 0, empty);
		d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
		new ImageLoadTask().execute(source, d);
		return d;
	}
	
	@SuppressLint("DefaultLocale")
	public void submitAnswer(){
		int rightAns = CommonUtil.answerToIndex((String) webQues.getTag());
		try {
			// Attempt counter per test id: it starts at 1 and grows by one per submission.
			if(PrefsHelper.contains(testId)){
				PrefsHelper.put(testId, PrefsHelper.get(testId, 0)+1);
			}else{
				PrefsHelper.put(testId, 1);
			}
			PrefsHelper.commit();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Radios are checked in order A to D and only the first checked one is graded; if none is
		// checked, selectedAnswer keeps its earlier value and no tally changes.
		if(radioAnsA.isChecked()){
			radioAnsA.setVisibility(View.GONE);
			layoutAnsA.setVisibility(View.VISIBLE);
			selectedAnswer = 1;
			if(rightAns==1){
				PrefsHelper.put("right", PrefsHelper.get("right", 0)+1);
				playSound(true);
				imgAnsARight.setVisibility(View.VISIBLE);
				layoutAnsA.setBackgroundResource(R.drawable.green);
			}else{
				PrefsHelper.put("wrong", PrefsHelper.get("wrong", 0)+1);
				playSound(false);
				imgAnsAWrong.setVisibility(View.VISIBLE);
				layoutAnsA.setBackgroundResource(R.drawable.red);
			}
		}else if(radioAnsB.isChecked()){
			radioAnsB.setVisibility(View.GONE);
			layoutAnsB.setVisibility(View.VISIBLE);
			selectedAnswer = 2;
			if(rightAns==2){
				PrefsHelper.put("right", PrefsHelper.get("right", 0)+1);
				playSound(true);
				imgAnsBRight.setVisibility(View.VISIBLE);
				layoutAnsB.setBackgroundResource(R.drawable.green);
			}else{
				PrefsHelper.put("wrong", PrefsHelper.get("wrong", 0)+1);
				playSound(false);
				imgAnsBWrong.setVisibility(View.VISIBLE);
				layoutAnsB.setBackgroundResource(R.drawable.red);
			}
		}else if(radioAnsC.isChecked()){
			radioAnsC.setVisibility(View.GONE);
			layoutAnsC.setVisibility(View.VISIBLE);
			selectedAnswer = 3;
			if(rightAns==3){
				PrefsHelper.put("right", PrefsHelper.get("right", 0)+1);
				playSound(true);
				imgAnsCRight.setVisibility(View.VISIBLE);
				layoutAnsC.setBackgroundResource(R.drawable.green);
			}else{
				PrefsHelper.put("wrong", PrefsHelper.get("wrong", 0)+1);
				playSound(false);
				imgAnsCWrong.setVisibility(View.VISIBLE);
				layoutAnsC.setBackgroundResource(R.drawable.red);
			}
		}else if(radioAnsD.isChecked()){
			radioAnsD.setVisibility(View.GONE);
			layoutAnsD.setVisibility(View.VISIBLE);
			selectedAnswer = 4;
			if(rightAns==4){
				PrefsHelper.put("right", PrefsHelper.get("right", 0)+1);
				playSound(true);
				imgAnsDRight.setVisibility(View.VISIBLE);
				layoutAnsD.setBackgroundResource(R.drawable.green);
			}else{
				PrefsHelper.put("wrong", PrefsHelper.get("wrong", 0)+1);
				playSound(false);
				imgAnsDWrong.setVisibility(View.VISIBLE);
				layoutAnsD.setBackgroundResource(R.drawable.red);
			}
		}
		// Commits the right or wrong tally written above.
		PrefsHelper.commit();
		// Called after the chosen row is coloured so a wrong pick still shows the correct row in
		// green; for a right pick it redraws the same row green.
		showCorrectAnswer(rightAns);
		// The index is turned back into an answer letter before being stored at currentIndex.
		PracticeDrawerActivity.saveAnswer(CommonUtil.indexToAnswer(selectedAnswer), currentIndex);
		CommonUtil.disableViews(layoutMain);

		webAnsA.setEnabled(false);
		webAnsB.setEnabled(false);
		webAnsC.setEnabled(false);
		webAnsD.setEnabled(false);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_question, container, false);
		ZipDownloadTask.storageDir = CommonUtil.getStorageDir(getActivity());
		ZipDownloadTask.calendarDir = CommonUtil.getCalendarDir(getActivity());
		// Test id used both as the attempt-counter key; loadQuestion re-reads "test_id" for image
		// folders.
		testId = PrefsHelper.get("test_id", "0");
		tapEnlargeText = (TextView) rootView.findViewById(R.id.tvTapEnlarge);
		webQues = (WebView) rootView.findViewById(R.id.tvQuestionQues);
		webAnsA = (WebView) rootView.findViewById(R.id.tvQuestionAnsA);
		webAnsB = (WebView) rootView.findViewById(R.id.tvQuestionAnsB);
		webAnsC = (WebView) rootView.findViewById(R.id.tvQuestionAnsC);
		webAnsD = (WebView) rootView.findViewById(R.id.tvQuestionAnsD);
		imgQues = (ImageView) rootView.findViewById(R.id.ivQuestionQues);
		imgAnsA = (ImageView) rootView.findViewById(R.id.ivQuestionAnsA);
		imgAnsB = (ImageView) rootView.findViewById(R.id.ivQuestionAnsB);
		imgAnsC = (ImageView) rootView.findViewById(R.id.ivQuestionAnsC);
		imgAnsD = (ImageView) rootView.findViewById(R.id.ivQuestionAnsD);
		imgAnsARight = (ImageView) rootView.findViewById(R.id.ivQuestionAnsARight);
		imgAnsBRight = (ImageView) rootView.findViewById(R.id.ivQuestionAnsBRight);
		imgAnsCRight = (ImageView) rootView.findViewById(R.id.ivQuestionAnsCRight);
		imgAnsDRight = (ImageView) rootView.findViewById(R.id.ivQuestionAnsDRight);
		imgAnsAWrong = (ImageView) rootView.findViewById(R.id.ivQuestionAnsAwrong);
		imgAnsBWrong = (ImageView) rootView.findViewById(R.id.ivQuestionAnsBwrong);
		imgAnsCWrong = (ImageView) rootView.findViewById(R.id.ivQuestionAnsCwrong);
		imgAnsDWrong = (ImageView) rootView.findViewById(R.id.ivQuestionAnsDwrong);
		radioAnsA = (RadioButton) rootView.findViewById(R.id.rbQuestionAnsA);
		radioAnsB = (RadioButton) rootView.findViewById(R.id.rbQuestionAnsB);
		radioAnsC = (RadioButton) rootView.findViewById(R.id.rbQuestionAnsC);
		marksCheck = (CheckBox) rootView.findViewById(R.id.cbQuestionMarksCheck);
		radioAnsD = (RadioButton) rootView.findViewById(R.id.rbQuestionAnsD);
		solutionButton = (Button) rootView.findViewById(R.id.btQuestionSolution);
		submitButton = (Button) rootView.findViewById(R.id.btQuestionSubmit);
		layoutAnsA = (LinearLayout) rootView.findViewById(R.id.lyQuestionAnsA);
		layoutAnsB = (LinearLayout) rootView.findViewById(R.id.lyQuestionAnsB);
		layoutAnsC = (LinearLayout) rootView.findViewById(R.id.lyQuestionAnsC);
		layoutAnsD = (LinearLayout) rootView.findViewById(R.id.lyQuestionAnsD);
		layoutMain = (LinearLayout) rootView.findViewById(R.id.lyQuestionMain);
		layoutAnsMain = (LinearLayout) rootView.findViewById(R.id.lyQuestionAnsMain);
		layoutQues = (LinearLayout) rootView.findViewById(R.id.lyQuestionQues);
		layoutMarksCheck = (LinearLayout) rootView.findViewById(R.id.lyQuestionMarksCheck);
		
		adContainer = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
		UserProfile2 userProfile = new DatabaseUtils().getCurrentInstitute();

		// The banner is loaded only when an institute profile exists and its showAds value is "0";
		// otherwise adView stays null and is still handed to destroyAd in onDestroy.
		if (userProfile != null) {
			if (userProfile.getShowAds().equalsIgnoreCase("0")) {
				adView = CommonUtil.loadBannerAd(adContainer, getActivity(),getString(R.string.practice_test_question_page_placement));
			}
		}
		Bundle bundle = this.getArguments();
		// resetViews must precede loadQuestion; a failure here, such as missing arguments, is only
		// logged and the listeners below are still attached.
		try {
			resetViews();

			currentIndex = bundle.getInt("position", 0);
			questions = PracticeDrawerActivity.questions;
			questionCount = questions.length();

			loadQuestion();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
		// Radios, rows, images, buttons and the check box all share the single onClick switch.
		radioAnsA.setOnClickListener(this);
		radioAnsB.setOnClickListener(this);
		radioAnsC.setOnClickListener(this);
		radioAnsD.setOnClickListener(this);
		layoutAnsA.setOnClickListener(this);
		layoutAnsB.setOnClickListener(this);
		layoutAnsC.setOnClickListener(this);
		layoutAnsD.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		solutionButton.setOnClickListener(this);
		imgQues.setOnClickListener(this);
		imgAnsA.setOnClickListener(this);
		imgAnsB.setOnClickListener(this);
		imgAnsC.setOnClickListener(this);
		imgAnsD.setOnClickListener(this);
		marksCheck.setOnClickListener(this);
		
		// Each option's web view gets its own touch listener object built with this fragment.
		webAnsA.setOnTouchListener(new ClassroomTouchListener(this));
		webAnsB.setOnTouchListener(new ClassTabTouch2Listener(this));
		webAnsC.setOnTouchListener(new ClassTabTouch3Listener(this));
		webAnsD.setOnTouchListener(new ClassTabTouch4Listener(this));
		return rootView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btQuestionSolution:
			// The solution screen receives the whole question object as a JSON string and the
			// user's option index.
			startActivity(new Intent(getActivity(),SolutionQuizActivity.class).putExtra("Data", questions.optJSONObject(currentIndex).toString()).putExtra("userAns",selectedAnswer));
			break;
		case R.id.btQuestionSubmit:
			// CONTINUE resets the views and loads the next question only if one remains; on the
			// last index the button reads RESULT instead.
			if(submitButton.getText().toString().equalsIgnoreCase("CONTINUE")){
				resetViews();
				if(questionCount-1>currentIndex){
					currentIndex++;
					loadQuestion();
				}
			}else{
				// Counts answered questions only: is_read entries decide right or wrong by
				// case-insensitive match and their times add up. Example: 10 questions, 7
				// answered, 5 matching gives right 5, wrong 2, total 10.
				if(submitButton.getText().toString().equalsIgnoreCase("RESULT")){
					int right=0,wrong=0;
					float sec=0;
					try {
						for (int i = 0; i < questions.length(); i++) {
							if(questions.optJSONObject(i).optJSONArray("is_read").length()>0){
								String ans = questions.getJSONObject(i).optJSONArray("is_read").optJSONObject(0).optString("ans");
								
								if(questions.getJSONObject(i).optJSONArray("is_read").optJSONObject(0).has("time")){
									
									sec += questions.getJSONObject(i).optJSONArray("is_read").optJSONObject(0).optInt("time");
								}
								if(ans.equalsIgnoreCase(questions.getJSONObject(i).optString("correct_ans").trim())){
									right++;
								}else{
									wrong++;
								}
							}
						}
						startActivity(new Intent(getActivity(),Result.class).putExtra("right", right).putExtra("wrong", wrong).putExtra("sec",sec).putExtra("total", questions.length()));
						// The hosting activity is closed after Result is started.
						getActivity().finish();
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					// The SUBMIT case: the label changes to CONTINUE, or RESULT on the last
					// question, before submitAnswer grades.
					solutionButton.setVisibility(View.VISIBLE);
					submitButton.setText("CONTINUE");
					if(questionCount-1==currentIndex){
						submitButton.setText("RESULT");
					}
					submitAnswer();
				}
			}
			break;
		// Tapping a radio or its whole row selects the same option.
		case R.id.rbQuestionAnsA:
			selectOption(1);
			break;
		case R.id.rbQuestionAnsB:
			selectOption(2);
			break;
		case R.id.rbQuestionAnsC:
			selectOption(3);
			break;
		case R.id.rbQuestionAnsD:
			selectOption(4);
			break;
		case R.id.lyQuestionAnsA:
			selectOption(1);
			break;
		case R.id.lyQuestionAnsB:
			selectOption(2);
			break;
		case R.id.lyQuestionAnsC:
			selectOption(3);
			break;
		case R.id.lyQuestionAnsD:
			selectOption(4);
			break;
		// Any question or option picture opens the zoom dialog with the drawable it currently
		// shows.
		case R.id.ivQuestionQues:
			showZoomDialog(((ImageView)v).getDrawable());
			break;
		case R.id.ivQuestionAnsA:
			showZoomDialog(((ImageView)v).getDrawable());
			break;
		case R.id.ivQuestionAnsB:
			showZoomDialog(((ImageView)v).getDrawable());
			break;
		case R.id.ivQuestionAnsC:
			showZoomDialog(((ImageView)v).getDrawable());
			break;
		case R.id.ivQuestionAnsD:
			showZoomDialog(((ImageView)v).getDrawable());
			break;
		// The box has already toggled when this runs, so its new state is stored for the current
		// index.
		case R.id.cbQuestionMarksCheck:
			if(marksCheck.isChecked()){
				PracticeDrawerActivity.setReview(true, currentIndex);
			}else{
				PracticeDrawerActivity.setReview(false, currentIndex);
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the banner when the fragment is destroyed; adView may be null when no ad was
		// loaded.
		CommonUtil.destroyAd(adView);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		ImageView view = (ImageView) v;
		view.setScaleType(ImageView.ScaleType.MATRIX);

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Snapshot at first touch; drag offsets below are measured from here.
				savedMatrix.set(matrix);
				startPoint.set(event.getX(), event.getY());
				touchMode = 1;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// Pinch starts only when the fingers are more than 5 pixels apart, which keeps the
				// zoom ratio's divisor from being near zero.
				oldDistance = spacing(event);
				if (oldDistance > 5f) {
					savedMatrix.set(matrix);
					midPoint(midPoint, event);
					touchMode = 2;
				}
				break;
			// Lifting the last finger falls through to the pointer-up case, both ending the
			// gesture.
			case MotionEvent.ACTION_UP:

			case MotionEvent.ACTION_POINTER_UP:
				touchMode = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchMode == 1) { // movement of finger
					// Each move starts again from the snapshot, so the translation is the total
					// offset since touch down: down at (100,100) and now at (130,90) moves the
					// image by (30,-10).
					matrix.set(savedMatrix);
					// The drag is applied only while the view's left edge is at or beyond -392.
					if (view.getLeft() >= -392) {
						matrix.postTranslate(event.getX() - startPoint.x,event.getY() - startPoint.y);
					}
				} else if (touchMode == 2) { // pinch zooming
					float newDistance = spacing(event);
					if (newDistance > 5f) {
						matrix.set(savedMatrix);
						// Zoom is the current spacing over the starting spacing around the stored
						// centre: 100 growing to 150 scales by 1.5.
						float scale = (newDistance / oldDistance);
						matrix.postScale(scale, scale, midPoint.x,midPoint.y);
					}
				}
				break;
		}

		// The matrix is applied after every event, and returning true keeps the later move events
		// coming to this listener.
		view.setImageMatrix(matrix);
		return true; // indicate event was handled
	}
	// Releases any earlier player so sounds never overlap, then plays the correct or wrong clip.
	public void playSound(Boolean isCorrect){
		if(player != null){
			player.release();
			player = null;
		}
		if(isCorrect){
			player = MediaPlayer.create(getActivity(), R.raw.correct);
		}else{
			player = MediaPlayer.create(getActivity(), R.raw.wrong);
		}

		player.start(); // no need to call prepare(); create() does that for you
	}
	// Opens a dialog with the given drawable in a zoomable image and a close icon, on a
	// transparent window; this fragment handles the image's touches, and any failure is only
	// logged.
	public void showZoomDialog(Drawable d){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.main, null);
			builder.setView(layout);
			
			ImageView ivClose = (ImageView) layout.findViewById(R.id.activity_cross);
			ivClose.setOnClickListener(new DismissDialogListener5(this));
			
			ImageView imgQuestionZoom = (ImageView) layout.findViewById(R.id.activity_main_img_que);
			imgQuestionZoom.setImageDrawable(d);
			imgQuestionZoom.setOnTouchListener(this);
			builder.setCancelable(true);
			answerDialog = builder.create();
			answerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			answerDialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	// distance between the first two pointers, truncated to whole pixels
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (int) (float) Math.sqrt(x * x + y * y);
	}
	// Stores the centre of the first two pointers into the given point, reusing the caller's
	// object.
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
	// Wraps text in an HTML page whose style picks a font from the assets by languageCode, then
	// loads it into webView; blank or whitespace-only text loads nothing.
	public void loadHtml(WebView webView,String text,int languageCode) {
		if (!text.trim().equalsIgnoreCase("")) {
			// the question's language code picks the embedded font from the assets
			String pish = "<html><head>"
					+ "<style type=\"text/css\">"
					+ "@font-face {" 
					+ "font-family: kap_gujarati;"
					+ "src: url(\"file:///android_asset/kap_gujarati.ttf\")"
					+ "}"
					+ "body {"
					+ "font-family: kap_gujarati;"
					+ "font-size: medium;"
					+ "text-align: justify;" + "}"
					+ "</style></head>" + "<body>";
			// Codes 1 to 3 and 5 to 9 swap in their own font, 4 and 10 keep the first template,
			// and any other value, including 0 from optInt on a missing key, uses a plain page
			// without style.
			switch (languageCode) {
			case 1:
				pish = "<html><head>"
						+ "<style type=\"text/css\">"
						+ "@font-face {" 
						+ "font-family: GopikaTwo;"
						+ "src: url(\"file:///android_asset/GopikaTwo.TTF\")"
						+ "}"
						+ "body {"
						+ "font-family: GopikaTwo;"
						+ "font-size: medium;"
						+ "text-align: justify;"+"}"
						+ "</style></head>" + "<body>";
				break;

			case 2:
				pish = "<html><head>"
						+ "<style type=\"text/css\">"
						+ "@font-face {" 
						+ "font-family: Shruti;"
						+ "src: url(\"file:///android_asset/Shruti.ttf\")"
						+ "}"
						+ "body {"
						+ "font-family: Shruti;"
						+ "font-size: medium;"
						+ "text-align: justify;"+"}"
						+ "</style></head>" + "<body>";
				break;

			case 3:
				pish = "<html><head>"
						+ "<style type=\"text/css\">"
						+ "@font-face {" 
						+ "font-family: EKLG-13B;"
						+ "src: url(\"file:///android_asset/EKLG-13B.OTF\")"
						+ "}"
						+ "body {"
						+ "font-family: EKLG-13B;"
						+ "font-size: medium;"
						+ "text-align: justify;"+"}"
						+ "</style></head>" + "<body>";
				break;

			case 4:
			case 10:
				break;

			case 5:

				pish = "<html><head>"
						+ "<style type=\"text/css\">"
						+ "@font-face {" 
						+ "font-family: ARPAN_H1;"
						+ "src: url(\"file:///android_asset/ARPAN_H1.TTF\")"
						+ "}"
						+ "body {"
						+ "font-family: ARPAN_H1;"
						+ "font-size: medium;"
						+ "text-align: justify;"+"}"
						+ "</style></head>" + "<body>";
				break;

			case 6:

				pish = "<html><head>"
						+ "<style type=\"text/css\">"
						+ "@font-face {" 
						+ "font-family: ARPAN_2;"
						+ "src: url(\"file:///android_asset/ARPAN_2.TTF\")"
						+ "}"
						+ "body {"
						+ "font-family: ARPAN_2;"
						+ "font-size: medium;"
						+ "text-align: justify;"+"}"
						+ "</style></head>" + "<body>";
				break;

			case 7:

				pish = "<html><head>"
						+ "<style type=\"text/css\">"
						+ "@font-face {" 
						+ "font-family: EduTech-Normal;"
						+ "src: url(\"file:///android_asset/EduTech-Normal.ttf\")"
						+ "}"
						+ "body {"
						+ "font-family: EduTech-Normal;"
						+ "font-size: medium;"
						+ "text-align: justify;"+"}"
						+ "</style></head>" + "<body>";
				break;

			case 8:

				pish = "<html><head>"
						+ "<style type=\"text/css\">"
						+ "@font-face {" 
						+ "font-family: TeraFont-Akash;"
						+ "src: url(\"file:///android_asset/TeraFont-Akash.ttf\")"
						+ "}"
						+ "body {"
						+ "font-family: TeraFont-Akash;"
						+ "font-size: medium;"
						+ "text-align: justify;"+"}"
						+ "</style></head>" + "<body>";

				break;

			case 9:

				pish = "<html><head>"
						+ "<style type=\"text/css\">"
						+ "@font-face {" 
						+ "font-family: TRILO1;"
						+ "src: url(\"file:///android_asset/TRILO1.TTF\")"
						+ "}"
						+ "body {"
						+ "font-family: TRILO1;"
						+ "font-size: medium;"
						+ "text-align: justify;" + "}"
						+ "</style></head>" + "<body>";

				break;

		
			default:
				pish = "<html><head>" + "</head>" + "<body>";
				break;
			}
			String pas = "</body></html>";
			String myHtmlString = pish + text + pas;

			// The asset base URL lets relative references in the question HTML resolve against the
			// app's assets.
			webView.loadDataWithBaseURL("file:///android_asset/", myHtmlString,"text/html", "utf-8",null);
		}
	}
		
	@SuppressWarnings("unchecked")
	class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

		private LevelListDrawable levelDrawable;

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A null bitmap leaves the placeholder at level 0.
			if (bitmap != null) {
				BitmapDrawable d = new BitmapDrawable(bitmap);
				// The bitmap is added as level 1 and bounds are resized to it before switching
				// levels, so the drawable shows at the image's own size.
				this.levelDrawable.addLevel(1, 1, d);
				this.levelDrawable.setBounds(0, 0, bitmap.getWidth(),
						bitmap.getHeight());
				this.levelDrawable.setLevel(1);
			}
		}

		@Override
		protected Bitmap doInBackground(Object... params) {
			// Parameters arrive as the URL string then the drawable, matching getDrawable's
			// execute call; the drawable is stored here for onPostExecute.
			String source = (String) params[0];
			this.levelDrawable = (LevelListDrawable) params[1];
			// The stream is closed by try-with-resources; any IOException yields null.
			try (InputStream is = new URL(source).openStream()) {
				return BitmapFactory.decodeStream(is);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
	}
}
