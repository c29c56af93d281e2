/*
 * Shows a test's solutions one question at a time. onCreateView picks a layout from the stored
 * test type, binds the views and posts a request for the solution list. onResponse flattens every
 * section's questions into one ClassInfo list, opens the test paper as a PDF when the reply names
 * one, and shows the first entry. The previous and next buttons move the shared index through that
 * list and redraw through showSolution, which fills text through loadHtml and images through
 * loadImage, then colours the option headers for the user's answer and the correct one. A failed
 * or unsuccessful reply pops this screen off the back stack.
 */
package com.fensaro.classroom.Test;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.ParamJsonRequest;
import com.fensaro.pdfViewer.PdfViewerFragment;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class SolutionFragment extends androidx.fragment.app.Fragment implements
		View.OnClickListener, com.android.volley.Response.Listener<JSONObject>, com.android.volley.Response.ErrorListener {

	/**
	 * Also used as the log tag by QuizDownloadCallback.
	 */
	final static String TAG = "Q";
	private TextView queNoView;
	private WebView queView;
	private WebView optionAView;
	private ImageView queImageView;
	private ImageView optionAImageView;
	private TextView headerA;
	private WebView optionBView;
	private ImageView optionBImageView;
	private TextView headerB;
	private WebView optionCView;
	private ImageView optionCImageView;
	private TextView headerC;
	private WebView optionDView;
	private ImageView optionDImageView;
	private TextView headerD;
	private WebView answerView;
	private ImageView answerImageView;
	private Button previousButton;
	private Button nextButton;
	/**
	 * Null until the first successful reply. Each reply rebuilds it as one flat list of every
	 * section's questions, in reply order.
	 */
	private List<ClassInfo> solutions;
	/**
	 * Position in solutions of the entry on screen; onClick keeps it between 0 and
	 * solutions.size() - 1.
	 */
	private int index = 0;
	/**
	 * Read from preferences in onCreate; the value "2" selects the PDF layout.
	 */
	private String testType = "";
	/**
	 * Starts as the stored paper URL and is replaced by the reply's test_file. Its last path
	 * segment names the local PDF file.
	 */
	private String paperUrl = "";
	/**
	 * Set to the host activity in onCreateView; loadTestPaper and QuizDownloadCallback use it.
	 */
	Context context;
	/**
	 * Shared scratch value for loadImage, overwritten on each call.
	 */
	String img = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read here because onCreateView runs after onCreate and chooses its layout from testType.
		testType = PrefsHelper.get("test_type", "");
		paperUrl = PrefsHelper.get("test_paper_url", "");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		context = getActivity();
		View view;
		// Only "2" selects the PDF layout; every other value, including the empty default, uses
		// the standard one. Both layouts are bound through the same ids below, so a missing button
		// would make setOnClickListener throw.
		if (testType.equalsIgnoreCase("2")) {
			view = inflater.inflate(R.layout.solution_fragment_pdf, container,
					false);
		} else {
			view = inflater.inflate(R.layout.solution_fragment, container,
					false);
		}
		queNoView = (TextView) view.findViewById(R.id.tvQueNoSolution);
		queView = (WebView) view.findViewById(R.id.tvQueSolution);
		optionAView = (WebView) view.findViewById(R.id.tvAnsOneSolution);
		queImageView = (ImageView) view.findViewById(R.id.ivQueSolution);
		optionAImageView = (ImageView) view.findViewById(R.id.ivAnsOneSolution);
		headerA = (TextView) view.findViewById(R.id.tvAnsOneHeaderSolution);
		optionBView = (WebView) view.findViewById(R.id.tvAnsTwoSolution);
		optionBImageView = (ImageView) view.findViewById(R.id.ivAnsTwoSolution);
		headerB = (TextView) view.findViewById(R.id.tvAnsTwoHeaderSolution);
		optionCView = (WebView) view.findViewById(R.id.tvAnsThreeSolution);
		optionCImageView = (ImageView) view
				.findViewById(R.id.ivAnsThreeSolution);
		headerC = (TextView) view.findViewById(R.id.tvAnsThreeHeaderSolution);
		optionDView = (WebView) view.findViewById(R.id.tvAnsFourSolution);
		optionDImageView = (ImageView) view
				.findViewById(R.id.ivAnsFourSolution);
		headerD = (TextView) view.findViewById(R.id.tvAnsFourHeaderSolution);
		answerView = (WebView) view.findViewById(R.id.tvAnsSolution);
		answerImageView = (ImageView) view.findViewById(R.id.ivAnsSolution);
		previousButton = (Button) view.findViewById(R.id.btPreviousSolution);
		// This fragment handles both buttons and tells them apart by id in onClick.
		previousButton.setOnClickListener(this);
		nextButton = (Button) view.findViewById(R.id.btNextSolution);
		nextButton.setOnClickListener(this);
		// Runs on every view creation, so returning to this screen posts a fresh request. A
		// failure is printed and the view is still returned.
		try {
			fetchSolutions();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		// The user has left the screen: a reply still pending would reach a detached fragment,
		// so the request is cancelled. onCreateView sends it again when the view comes back.
		MyApplication.getInstance().getRequestQueue().cancelAll("SolutionList");
		super.onDestroyView();
	}

	/**
	 * Adds the fragment to frame_container over what is already there rather than replacing it,
	 * and does not put the transaction on the back stack.
	 */
	void showFragment(androidx.fragment.app.Fragment fragment) {
		androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity()
				.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.frame_container,
				fragment);
		fragmentTransaction.commit();
	}

	 /**
	  * Posts the stored user id and test id. The reply goes to onResponse or onErrorResponse on
	  * this fragment. The test id defaults to "1" and is trimmed; the user id defaults to empty.
	  */
	 public void fetchSolutions() {
	        Map<String, String> params = new HashMap<String, String>();
	        params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
	        params.put("test_id", PrefsHelper.get("test_id", "1").trim());
        Log.e(TAG, "getSolution: URL >> https://school-portal.example/api/test_solution ||| Param >> "+params);
	        // The dialog stays up until onResponse or onErrorResponse dismisses it.
	        CommonUtils.showCancelableProgressDialog(getActivity(), "get data...");
	        // Method 1 is Volley's POST; the params map is handed to ParamJsonRequest.
	        com.android.volley.Request<JSONObject> addMarks = new ParamJsonRequest(1,
	                "https://school-portal.example/api/test_solution", params,this, this);
	        // A 20 second timeout with zero retries, so a slow server produces one error instead
	        // of repeated posts.
	        addMarks.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0,
	                1.0F));
	        // onDestroyView cancels by this tag.
	        MyApplication.getInstance().addToRequestQueue(addMarks, "SolutionList");

	    }

	/**
	 * Redraws every view for one entry. Callers pass solutions.get(index), so the Exit or Next
	 * label set first matches the entry shown.
	 */
	public void showSolution(ClassInfo info) {
		try {
			// On the last entry the arrow is removed and the button reads as exit, because onClick
			// leaves the screen from there.
			if (solutions.size() - 1 == index) {
				nextButton
						.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				nextButton.setText(getString(R.string.solutionExit));
			} else {
				nextButton.setText(getString(R.string.solutionNext));
				nextButton
						.setCompoundDrawablesWithIntrinsicBounds(0, 0,
								R.drawable.rightarrow, 0);
			}
			queNoView.setText("Q : " + (index + 1));
			// The ClassInfo fields hold reply keys: ClassDescription is question, StartDate,
			// TeacherName, Subject and Location are options A to D, and RoomUrl is
			// ans_description. ClassImage holds question_language and chooses the font. A
			// non-numeric value makes Integer.valueOf throw, and the catch at the end then skips
			// every later step.
			loadHtml(queView, info.getClassDescription(),
					Integer.valueOf(info.getClassImage()));
			loadHtml(optionAView, info.getStartDate(),
					Integer.valueOf(info.getClassImage()));
			loadHtml(optionBView, info.getTeacherName(),
					Integer.valueOf(info.getClassImage()));
			loadHtml(optionCView, info.getSubject(),
					Integer.valueOf(info.getClassImage()));
			loadHtml(optionDView, info.getLocation(),
					Integer.valueOf(info.getClassImage()));
			loadHtml(answerView, info.getRoomUrl(),
					Integer.valueOf(info.getClassImage()));
			headerA.setText("A");
			headerB.setText("B");
			headerC.setText("C");
			headerD.setText("D");
			// Slots 1 to 4 are the option images, 5 is the question image and 6 is the solution
			// image, as mapped in loadImage.
			loadImage(optionAImageView, 1, info);
			loadImage(optionBImageView, 2, info);
			loadImage(optionCImageView, 3, info);
			loadImage(optionDImageView, 4, info);
			loadImage(queImageView, 5, info);
			loadImage(answerImageView, 6, info);
			// Every header is reset to blue first, so marks from the previously shown entry do not
			// carry over.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				headerA.setBackground(getResources().getDrawable(
						R.drawable.round_bg_blue));
				headerB.setBackground(getResources().getDrawable(
						R.drawable.round_bg_blue));
				headerC.setBackground(getResources().getDrawable(
						R.drawable.round_bg_blue));
				headerD.setBackground(getResources().getDrawable(
						R.drawable.round_bg_blue));
			} else {
				headerA.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_blue));
				headerB.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_blue));
				headerC.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_blue));
				headerD.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_blue));
			}

			// user_ans is the user's choice, and a matching header turns red and shows X. A value
			// outside A to D, such as an empty one, marks nothing.
			String answer = info.getOwnerImage();
			if (answer.equalsIgnoreCase("A")) {
				headerA.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_red_x));
				headerA.setText("X");
			} else if (answer.equalsIgnoreCase("B")) {
				headerB.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_red_x));
				headerB.setText("X");
			} else if (answer.equalsIgnoreCase("C")) {
				headerC.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_red_x));
				headerC.setText("X");
			} else if (answer.equalsIgnoreCase("D")) {
				headerD.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_red_x));
				headerD.setText("X");
			}

			// correct_ans is applied second, so a correct choice has its red X overwritten by
			// green and its letter. Example: user "b" with correct "B" leaves B green. User "A"
			// with correct "C" leaves A red with X and C green.
			answer = info.getUpdatedAt();
			if (answer.equalsIgnoreCase("A")) {
				headerA.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_green));
				headerA.setText("A");
			} else if (answer.equalsIgnoreCase("B")) {
				headerB.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_green));
				headerB.setText("B");
			} else if (answer.equalsIgnoreCase("C")) {
				headerC.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_green));
				headerC.setText("C");
			} else if (answer.equalsIgnoreCase("D")) {
				headerD.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.round_bg_green));
				headerD.setText("D");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Shows the image for the given slot, or hides the view when there is none
	public void loadImage(ImageView imageview, int index, ClassInfo solution) {
		// The slots read A_img, B_img, C_img, D_img, question_image and solution_img, as stored by
		// onResponse. Any other index leaves img as the previous call set it.
		switch (index) {
		case 1:
			img = solution.getEndDate();
			break;
		case 2:
			img = solution.getTeacherImage();
			break;
		case 3:
			img = solution.getSchedule();
			break;
		case 4:
			img = solution.getStatus();
			break;
		case 5:
			img = solution.getClassKeywords();
			break;
		case 6:
			img = solution.getOwnerName();
			break;
		}
		// The tag is set even when empty, so the click listener always reads the string for the
		// entry now shown.
		imageview.setTag(img);
		// An empty string hides the view. optString gives an empty string for a missing key, so an
		// absent image key also hides it.
		if (!img.equalsIgnoreCase("")) {
			imageview.setVisibility(View.VISIBLE);
			imageview
					.setOnClickListener(new ImageTagClickListener(this, imageview));
			// Picasso loads the image asynchronously into the view.
			com.squareup.picasso.Picasso.with(getActivity()).load(img)
					.into(imageview);
		} else {
			imageview.setVisibility(View.GONE);
		}
	}


	/**
	 * On a network or server error this closes the dialog, pops this screen and shows a
	 * not-available toast.
	 */
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		CommonUtils.show404Error(error, getActivity());
		CommonUtils.dismissProgressDialog();
		getFragmentManager().popBackStack();
		Toast.makeText(getActivity(),
				getString(R.string.solutionNotAvailable),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(JSONObject response) {

		CommonUtils.dismissProgressDialog();
		Log.e(TAG, "onResponse: resposne >> " + response);
		// Only status 1 counts as success; a null reply or any other status pops the screen as an
		// error does.
		if (response != null && response.optInt("status") == 1) {
			// A named paper is opened over this screen at once, before the question list is built.
			// An empty test_file clears paperUrl and opens nothing.
			if (response.has("test_file")) {
				paperUrl = response.optString("test_file");
				if (!paperUrl.isEmpty()) {
					loadTestPaper();
				}
			}
			// A new list replaces any earlier one, so a repeated reply does not append to it.
			solutions = new ArrayList<>();
			JSONArray data = response.optJSONArray("info");
			// Each section's que array is appended in order, and the section name and id are
			// copied onto every question. Example: sections with 3 and 2 questions give 5 entries,
			// and the fourth is the first question of the second section.
			if (data != null && data.length() > 0) {
				for (int i = 0; i < data.length(); i++) {
					JSONArray que = data.optJSONObject(i).optJSONArray("que");
					if (que != null && que.length() > 0) {
						for (int j = 0; j < que.length(); j++) {
							ClassInfo info = new ClassInfo();
							info.setCategory(data.optJSONObject(i).optString(
									"section"));
							info.setMemberCount(data.optJSONObject(i).optInt(
									"section_id"));
							info.setClassName(que.optJSONObject(j).optString(
									"question_id"));
							info.setClassCode(que.optJSONObject(j).optString(
									"question_bank_id"));
							info.setClassDescription(que.optJSONObject(j)
									.optString("question"));
							info.setClassKeywords(que.optJSONObject(j)
									.optString("question_image"));
							// Kept as a string here and parsed to an int in showSolution.
							info.setClassImage(que.optJSONObject(j).optString(
									"question_language"));
							info.setStartDate(que.optJSONObject(j).optString(
									"option_A"));
							info.setEndDate(que.optJSONObject(j).optString(
									"A_img"));
							info.setTeacherName(que.optJSONObject(j).optString(
									"option_B"));
							info.setTeacherImage(que.optJSONObject(j).optString(
									"B_img"));
							info.setSubject(que.optJSONObject(j).optString(
									"option_C"));
							info.setSchedule(que.optJSONObject(j).optString(
									"C_img"));
							info.setLocation(que.optJSONObject(j).optString(
									"option_D"));
							info.setStatus(que.optJSONObject(j).optString(
									"D_img"));
							info.setCreatedAt(que.optJSONObject(j).optString(
									"mark"));
							info.setRoomUrl(que.optJSONObject(j)
									.optString("ans_description"));
							info.setUpdatedAt(que.optJSONObject(j).optString(
									"correct_ans"));
							info.setOwnerImage(que.optJSONObject(j).optString(
									"user_ans"));
							info.setOwnerName(que.optJSONObject(j).optString(
									"solution_img"));
							solutions.add(info);
						}
					}
				}
			}
			// An empty list shows nothing but leaves the screen open.
			try {
				if (solutions.size() > 0)
					showSolution(solutions.get(0));
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			getFragmentManager().popBackStack();
            Toast.makeText(getActivity(), getString(R.string.solutionNotAvailable), Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	public void onClick(View v) {
		// Until the reply arrives there are no solutions to move through.
		if (solutions == null)
			return;
		switch (v.getId()) {
		case R.id.btPreviousSolution:
			// Previous does nothing on the first entry.
			if (index > 0) {
				--index;
				showSolution(solutions.get(index));

			}
			break;
		case R.id.btNextSolution:

			// Next advances while a later entry exists. On the last entry it leaves the screen,
			// matching the Exit label that showSolution sets.
			if ((solutions.size() - 1) > index) {
				index++;
				showSolution(solutions.get(index));

			} else
				getFragmentManager().popBackStack();
			break;
		}

	}

    /**
     * Opens the paper from a local file named after the last segment of the URL, and downloads it
     * first if that file is missing.
     */
    private void loadTestPaper() {
        String folder_main = CommonUtil.getDownloadPath(context);
        File f = new File(folder_main);
        // mkdir creates only the final folder, so the parent of the download path must already
        // exist.
        if (!f.exists()) f.mkdir();
        // Takes everything after the last '/'. Example: a URL ending in /papers/t12.pdf gives
        // t12.pdf. With no '/', lastIndexOf returns -1 and the whole string is used.
        final File pdfFile = new File(f, paperUrl.substring(paperUrl.lastIndexOf('/') + 1, paperUrl.length()));
        if (!pdfFile.exists()) {
            // Passes the current time in milliseconds, narrowed to int, as the first argument.
            // QuizDownloadCallback opens the viewer when the download ends, so this returns
            // without showing anything.
            DownloadNotifier.downloadFile((int) System.currentTimeMillis(), paperUrl, pdfFile.getAbsolutePath(), new QuizDownloadCallback(this));
            return;
        }
        // The file is already on disk, so it opens directly with the same arguments
        // QuizDownloadCallback uses.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", pdfFile.getAbsolutePath());
        bundle.putString("purpose", "quiz");
        androidx.fragment.app.Fragment frag = new PdfViewerFragment();
        frag.setArguments(bundle);
        showFragment(frag);
    }

	/**
	 * Wraps text in an HTML page whose style picks an asset font by language code, and loads it
	 * into webView. A blank text hides the view instead.
	 */
	public void loadHtml(WebView webView, String text, int lang) {
		// Text made only of whitespace counts as blank.
		if (!text.trim().equalsIgnoreCase("")) {
			webView.setVisibility(View.VISIBLE);
			// Languages 4 and 10 keep this kap_gujarati style
			String webText = "<html><head><style type=\"text/css\">"
					+ "@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}"
					+ "body {font-family: kap_gujarati;font-size: medium;"
					+ "text-align: justify;}</style></head><body>";
			// Codes 1 to 3 and 5 to 9 each swap in their own asset font. 4 and 10 keep the style
			// set above, and any other code, such as 0, gets a page with no style.
			switch (lang) {
			case 1:
				webText = "<html><head><style type=\"text/css\">"
						+ "@font-face {font-family: GopikaTwo;"
						+ "src: url(\"file:///android_asset/GopikaTwo.TTF\")}"
						+ "body {font-family: GopikaTwo;font-size: medium;"
						+ "text-align: justify;}</style></head><body>";
				break;
			case 2:
				webText = "<html><head><style type=\"text/css\">"
						+ "@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}"
						+ "body {font-family: Shruti;font-size: medium;"
						+ "text-align: justify;}</style></head><body>";
				break;
			case 3:
				webText = "<html><head><style type=\"text/css\">"
						+ "@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}"
						+ "body {font-family: EKLG-13B;font-size: medium;"
						+ "text-align: justify;}</style></head><body>";
				break;
			case 4:
			case 10:
				break;
			case 5:
				webText = "<html><head><style type=\"text/css\">"
						+ "@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}"
						+ "body {font-family: ARPAN_H1;font-size: medium;"
						+ "text-align: justify;}</style></head><body>";
				break;
			case 6:
				webText = "<html><head><style type=\"text/css\">"
						+ "@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}"
						+ "body {font-family: ARPAN_2;font-size: medium;"
						+ "text-align: justify;}</style></head><body>";
				break;
			case 7:
				webText = "<html><head><style type=\"text/css\">"
						+ "@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}"
						+ "body {font-family: EduTech-Normal;font-size: medium;"
						+ "text-align: justify;}</style></head><body>";
				break;
			case 8:
				webText = "<html><head><style type=\"text/css\">"
						+ "@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}"
						+ "body {font-family: TeraFont-Akash;font-size: medium;"
						+ "text-align: justify;}</style></head><body>";
				break;
			case 9:
				webText = "<html><head><style type=\"text/css\">"
						+ "@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}"
						+ "body {font-family: TRILO1;font-size: medium;"
						+ "text-align: justify;}</style></head><body>";
				break;
			default:
				webText = "<html><head></head><body>";
				break;
			}
			// The text is appended as raw HTML, so markup in the reply is rendered, not escaped.
			webText = webText + text + "</body></html>";
			if (!text.trim().equalsIgnoreCase(""))
				webView.loadDataWithBaseURL("file:///android_asset/", webText, "text/html", "utf-8", null);
		} else {
			webView.setVisibility(View.GONE);
		}
	}
	
}
