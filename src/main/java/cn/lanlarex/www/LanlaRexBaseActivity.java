/*
 * A base activity for screens that let the user choose a city, a project within that city and a
 * date. It also provides error toasts, message dialogs, a back button and launchers for the login
 * and agreement screens. The city and project lists are fetched through ApiRequest on first use.
 * Each callback parses the JSON, stores the list in a field, then posts a code to the handler.
 * That handler builds the city view first and then the project view, fetching projects if needed.
 * The chosen city, project and date live in fields that subclasses read. Picking a new city moves
 * the project to the first one listed for that city.
 */
package cn.lanlarex.www;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanlarex.www.common.AgreementActivity;
import cn.lanlarex.www.common.ItemPickerPopup;
import cn.lanlarex.www.common.OnOptionSelectedListener;
import cn.lanlarex.www.login.LoginActivity;
import cn.lanlarex.www.model.CitysListResults;
import cn.lanlarex.www.model.ProjectListResults;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;
import com.pccw.gzmobile.app.BaseFragmentActivity;
import com.pccw.gzmobile.os.TaskHandler;
import com.qustom.dialog.QustomDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LanlaRexBaseActivity extends BaseFragmentActivity {

    private static final String TAG = LanlaRexBaseActivity.class.getSimpleName();

    /**
     * Receives the formatted yyyy-MM-dd string each time a date is set in the picker; when it is
     * null, nobody is notified.
     */
    public OnOptionSelectedListener callback;
    protected String cityLabel;
    /**
     * If set before initCityView runs, it picks the initial city by id; otherwise initCityView
     * fills it with the first city's id.
     */
    protected String cityId;
    protected String displayText;
    /**
     * If set before initProjectView runs, it picks the initial project by id; otherwise it becomes
     * the id of the first project in the current city.
     */
    protected String projectId;
    protected TextView cityTextView;
    protected TextView projectTextView;
    /**
     * Stays null until a city fetch succeeds, and loadCities uses null to decide whether to fetch
     * again.
     */
    protected List<CitysListResults.CityInfo> cityList;
    /**
     * Holds the projects of every city; the views filter it by city_id before showing choices.
     */
    public ArrayList<ProjectListResults.ProjectInfo> projectList;
    public CitysListResults.CityInfo selectedCity;
    public ProjectListResults.ProjectInfo selectedProject;
    /**
     * Starts as the current time; initChoiceDateView formats it into dateString, and both
     * onDateSet and a RESULT_OK for request code 7 replace it.
     */
    protected Date selectedDate = new Date();
    /**
     * 日期选择控件
     * 用于设置最小时间
     */
    public Date minDate;
    public String hint;
    public String selectedText;
    /**
     * 日期选择控件
     * 用于设置最大时间
     */
    public Date maxDate;
    /**
     * 设置日期的年月日
     */
    public int year;
    public int month;
    public int dayOfMonth;
    /**
     * The yyyy-MM-dd text shown in choice_date_tv; it is written by initChoiceDateView, onDateSet
     * and the request-code-7 result.
     */
    public String dateString;

	/**
	 * Does a linear scan by project_id and returns the first match, or null when the list is null
	 * or has no match.
	 */
	private ProjectListResults.ProjectInfo findProjectById(String id) {
        if (projectList != null) {
            for (int i = 0; i < projectList.size(); i++) {
                ProjectListResults.ProjectInfo info = projectList.get(i);
                if (info.getProject_id().equals(id)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Does a linear scan by city_id and returns the first match, or null when the list is null or
     * has no match.
     */
    private CitysListResults.CityInfo findCityById(String id) {

        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                CitysListResults.CityInfo info = cityList.get(i);
                if (info.getCity_id().equals(id)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Runs after a city is picked and selects the first project whose city_id matches
     * selectedCity. If none match, selectedProject and projectId keep their old values while the
     * label stays cleared by the caller.
     */
    private void selectFirstProjectForCity() {

        ArrayList<ProjectListResults.ProjectInfo> newProjectList = filterProjectsByCity(selectedCity.getCity_id(), projectList);

        if (newProjectList != null && newProjectList.size() > 0) {
            selectedProject = newProjectList.get(0);
            projectId = selectedProject.getProject_id();

            // The view is looked up again instead of read from the field, so the label updates
            // even if initProjectView has not stored it yet.
            projectTextView = (TextView) findViewById(R.id.choice_project_tv);
            if (projectTextView != null) {
                projectTextView.setText(selectedProject.getProject_name());
            }
        }
    }

    /**
     * Makes initBackButton bind only once across repeated onStart calls; it is set even when the
     * button is absent, so no later call retries.
     */
    private boolean backButtonBound = false;

    /**
     * Network callbacks post their codes here, so list parsing ends before any view work runs on
     * the thread that created this handler.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // Codes 15 and 18 report project and city load failures, with an error code or null in
            // obj. Code 16 means the project list is ready and 17 means the city list is ready.
            switch (msg.what) {
                case 15:
                    showErrorToast(LanlaRexBaseActivity.this, (String) msg.obj);
                    break;
                case 16:
                    initProjectView();
                    break;
                // The city view is built first so selectedCity and cityId exist before projects
                // are filtered. Cached projects are shown at once; otherwise they are fetched with
                // an empty city id, and that fetch later posts 16.
                case 17:
                    initCityView();
                    if (projectList != null) {
                        initProjectView();

                    } else {
                        loadProjects("");
                    }
                    break;
                case 18:
                    showErrorToast(LanlaRexBaseActivity.this, (String) msg.obj);
                    break;
            }
        }
    };


    /**
     * Builds the dialog but does not show it, so the caller must call show(). The close button has
     * no listener and just dismisses the dialog.
     */
    public AlertDialog createMessageDialog(String head, String content) {
        QustomDialogBuilder builder = new QustomDialogBuilder(this).setTitle(head)
                .setTitleColor("#ffEC6941").setDividerColor("#ffEC6941").setMessage(content);

        builder.setNegativeButton(R.string.dialog_close, null);
        return builder.create();
    }

    /**
     * 初始化默认时间(1)
     *
     * @param minDate           最小时间
     * @param maxDate           最大时间
     * @param onDateCallBackSet 回调类
     */
    protected DatePickerDialog showDatePicker(Date minDate, Date maxDate, DatePickerDialog.OnDateSetListener onDateCallBackSet) {
        // The dialog opens on minDate when one is given, otherwise on today. The "MM" field is
        // one-based, so a March date yields 3 and is passed as 2.
        Date d = new Date();
        if (minDate != null) {
            d = minDate;
        }
        int y = Integer.parseInt(DateFormat.format("yyyy", d).toString());
        int m = Integer.parseInt(DateFormat.format("MM", d).toString());
        int day = Integer.parseInt(DateFormat.format("dd", d).toString());

        DatePickerDialog datePicker = new DatePickerDialog(this, onDateCallBackSet, y, m - 1, day);

        // Min and max limit the selectable range. A failing setMaxDate is only logged, and the
        // dialog still opens without that bound.
        if (minDate != null) {
            datePicker.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            try {
                datePicker.getDatePicker().setMaxDate(maxDate.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After initChoiceDateView, dateString is never null, so the sum is what decides. A zero
        // sum means onDateSet has not run yet. The stored month is already zero-based, so it is
        // passed through unchanged.
        if (dateString != null){
            if (year+month+dayOfMonth != 0){
                datePicker.updateDate(year,month,dayOfMonth);
            }
        }
        // The dialog is shown here and also returned, so callers can keep a reference to it.
        datePicker.show();
        return datePicker;

    }

    /**
     * Maps a server error to display text: null or empty gives the generic network message. Digits
     * only, such as "102", looks up the string resource error_code_102. Anything else is returned
     * as is. An unknown code resolves to id 0, getString then throws, and the empty string is
     * returned.
     */
    protected String getErrorMessage(String original, Context context) {
        String result = "";
        try {
            if (original == null || TextUtils.isEmpty(original)) {
                result = context.getResources().getString(R.string.com_network_wrong);
            } else if (TextUtils.isDigitsOnly(original.trim())) {
                String errorCodeStrId = "error_code_" + original.trim();
                int id = context.getResources().getIdentifier(errorCodeStrId, "string", getPackageName());
                result = getString(id);
            } else {
                result = original;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns a new list of the projects whose city_id equals cityId and leaves the input
     * unchanged. The result is empty when nothing matches and null when the input is null.
     */
    protected ArrayList<ProjectListResults.ProjectInfo> filterProjectsByCity(String cityId, ArrayList<ProjectListResults.ProjectInfo> projectList) {

        if (projectList != null) {
            ArrayList<ProjectListResults.ProjectInfo> newProjectList = new ArrayList<ProjectListResults.ProjectInfo>();

            for (int i = 0; i < projectList.size(); i++) {
                if (projectList.get(i).getCity_id().equals(cityId)) {
                    newProjectList.add(projectList.get(i));
                }
            }

            return newProjectList;
        }
        return null;
    }

    /**
     * Shows the title-bar back button and makes it finish this activity; onStart calls this on
     * every start, but it acts only once.
     */
    protected void initBackButton() {
        // setleft button
        if (!backButtonBound) {
            TextView backBtn = (TextView) findViewById(R.id.title_bar_back_bt);
            if (backBtn != null) {
                backBtn.setVisibility(View.VISIBLE);
                backBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();

                    }
                });
            }
            backButtonBound = true;
        }
    }


    /**
     * The message is resolved through getErrorMessage only when the posted runnable runs, and any
     * failure while posting is logged rather than thrown.
     */
    public void showErrorToast(final Context context, final String original) {
        try {
            new TaskHandler(true).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, getErrorMessage(original, context), Toast.LENGTH_SHORT).show();
                }
            }, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setCallback(OnOptionSelectedListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the title text; setMiddleTitle does nothing if the title bar view is not found.
        setMiddleTitle("");
    }

    protected void setMiddleTitle(String title) {

        TextView titleTextView = (TextView) findViewById(R.id.title_bar_middle_tv);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initBackButton();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d(TAG, "====reqCode:" + requestCode + ",,,resultCode:" + resultCode);
        // Only a RESULT_OK with request code 7 is handled here. Its extra SELECTED_DATE_STRING
        // must be in yyyy-MM-dd form, and a parse failure leaves selectedDate unchanged while the
        // text is still shown. Every result still goes on to super.
        if (Activity.RESULT_OK == resultCode) {

            if (requestCode == 7) {
                dateString = data.getStringExtra("SELECTED_DATE_STRING");
                try {
					selectedDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
				} catch (ParseException e) {
					e.printStackTrace();
				}
                TextView dateTextView = (TextView) findViewById(R.id.choice_date_tv);
                if (dateTextView != null) {
                    dateTextView.setText(dateString);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the login screen with request code 6; its result reaches onActivityResult, which only
     * passes it to super.
     */
    public void openLogin() {
        Intent newIntent = new Intent();
        newIntent.setClass(LanlaRexBaseActivity.this, LoginActivity.class);

        startActivityForResult(newIntent, 6);
    }

    /**
     * Passes the agreement JSON string under the key BUN_AGREEMENT_INFO and expects a result with
     * request code 8.
     */
    public void openAgreement(String agreementJsonString) {
        Intent intent = new Intent();
        intent.setClass(LanlaRexBaseActivity.this, AgreementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUN_AGREEMENT_INFO", agreementJsonString);
        intent.putExtras(bundle);

        startActivityForResult(intent, 8);

    }


    /**
     * Needs cityList loaded, which the code-17 path ensures. With no cityId set, it takes the
     * first city and records its id.
     */
    protected void initCityView() {

        cityTextView = (TextView) findViewById(R.id.choice_city_tv);
        if (cityTextView != null) {

            if (cityId != null) {
                selectedCity = findCityById(cityId);
            } else {
                selectedCity = cityList.get(0);
                cityId = selectedCity.getCity_id();

            }
            cityTextView.setText(selectedCity.getCity_name());

            // The click handler opens a picker over the full city list. A pick updates the city
            // fields and label, clears the project label, then moves the project to the new city's
            // first one.
            findViewById(R.id.choice_city_lly).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    View view = findViewById(R.id.choice_city_lly);

                    new ItemPickerPopup(view, LanlaRexBaseActivity.this, cityList, new OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(Object... selectedValue) {
                            // Only the first selected value is used, and values that are not
                            // CityInfo are ignored.
                            Object o = selectedValue[0];
                            if (o instanceof CitysListResults.CityInfo) {
                                selectedCity = (CitysListResults.CityInfo) o;
                                cityTextView.setText(((CitysListResults.CityInfo) o).getCity_name());
                                cityId = ((CitysListResults.CityInfo) o).getCity_id();
                                if (projectTextView != null) {
                                    projectTextView.setText("");
                                }
                                selectFirstProjectForCity();
                            }
                        }
                    }).show();
                }
            });

        }
    }

    protected void loadProjects(final String city_id) {
        // A cached list still goes through the handler, so initProjectView runs the same way
        // whether or not a fetch happened.
        if (projectList != null) {
            handler.obtainMessage(16).sendToTarget();
        } else {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // Both "status" and "errorCode" must be present even on success. A missing
                        // key throws JSONException and shows the generic network message through
                        // code 15 with null.
                        String status = json.getString("status");
                        String errorCode = json.getString("errorCode");
                        // On "Y" the whole response is parsed by Gson. Any other status sends
                        // errorCode to the toast, so "N" with "102" shows the text of
                        // error_code_102.
                        if ("Y".equals(status)) {
                            ProjectListResults listResults = new Gson().fromJson(result, ProjectListResults.class);
                            projectList = listResults.getResults();
                            handler.obtainMessage(16).sendToTarget();

                        } else {
                            handler.obtainMessage(15, errorCode).sendToTarget();
                        }
                    } catch (JSONException e) {
                        handler.obtainMessage(15, null).sendToTarget();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Exception e) {
                    handler.obtainMessage(15, null).sendToTarget();
                }
            };

            new ApiRequest(this, callback).fetchProjects(city_id);
        }
    }


    /**
     * It selects a project by the preset projectId, or else the first project of cityId, then
     * shows its name. The click handler filters by selectedCity when clicked, so it reflects any
     * later change of city.
     */
    public void initProjectView() {
        projectTextView = (TextView) findViewById(R.id.choice_project_tv);
        if (projectTextView != null) {
            if (projectId != null) {
                selectedProject = findProjectById(projectId); // 设置默认值


            } else {
                ArrayList<ProjectListResults.ProjectInfo> newProjectList = filterProjectsByCity(cityId, projectList);
                if (newProjectList != null && newProjectList.size() > 0) {
                    selectedProject = newProjectList.get(0);
                    projectId = selectedProject.getProject_id();
                    projectTextView.setText(selectedProject.getProject_name());
                }
            }
            if (selectedProject != null) {
                projectTextView.setText(selectedProject.getProject_name());
            }

            findViewById(R.id.choice_project_lly).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only projects of the currently selected city are offered.
                    ArrayList<ProjectListResults.ProjectInfo> newProjectList = filterProjectsByCity(selectedCity.getCity_id(), projectList);
                    View view = findViewById(R.id.choice_project_lly);

                    new ItemPickerPopup(view, LanlaRexBaseActivity.this, newProjectList, new OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(Object... selectedValue) {

                            // Only the first selected value is used, and values that are not
                            // ProjectInfo are ignored.
                            Object o = selectedValue[0];
                            if (o instanceof ProjectListResults.ProjectInfo) {
                                selectedProject = (ProjectListResults.ProjectInfo) o;
                                projectTextView.setText(((ProjectListResults.ProjectInfo) o).getProject_name());
                                projectId = ((ProjectListResults.ProjectInfo) o).getProject_id();
                            }
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Same pattern as loadProjects, but success posts 17 and failures post 18. Both keys must be
     * present, and any status other than "Y" shows errorCode.
     */
    public void loadCities() {
	if (cityList != null) {
		handler.obtainMessage(17).sendToTarget();
	} else {
	    ResponseCallback callback = new ResponseCallback() {
		@Override
		public void onSuccess(String result) {
		    try {
			JSONObject json = new JSONObject(result);
			String status = json.getString("status");
			String errorCode = json.getString("errorCode");
			if ("Y".equals(status)) {
			    CitysListResults listResults = new Gson().fromJson(result, CitysListResults.class);
			    cityList = listResults.getResults();
			    handler.obtainMessage(17).sendToTarget();

			} else {
			    handler.obtainMessage(18, errorCode).sendToTarget();
			}
		    } catch (JSONException e) {
			handler.obtainMessage(18, null).sendToTarget();
			e.printStackTrace();
		    }

		}

		@Override
		public void onError(Exception e) {
		    handler.obtainMessage(18, null).sendToTarget();
		}
	    };
	    
	    new ApiRequest(LanlaRexBaseActivity.this, callback).fetchCities();
	}
	
    }
    /**
     * 日期设置控件(2)
     */
    public void initChoiceDateView() {
        // dateString is computed from selectedDate even when the date row is absent, so it is set
        // after every call.
        View choiceDateView = findViewById(R.id.choice_date_lly);
        if (selectedDate == null) {
            selectedDate = new Date();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateString = sdf.format(selectedDate);
        if (choiceDateView != null) {

            Log.d(TAG, "initChoiceDateView()");

            choiceDateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // minDate and maxDate are read at click time, so changes made after this
                    // binding still apply.
                    showDatePicker(minDate,maxDate, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        					// The picker's raw values are stored with the month left zero-based,
        					// for reuse when the picker next opens.
        					LanlaRexBaseActivity.this.year = year;
        					LanlaRexBaseActivity.this.month = monthOfYear;
        					LanlaRexBaseActivity.this.dayOfMonth = dayOfMonth;
        					String m = "";
        					String d = "";
        					// The month is shifted to one-based and zero-padded, so monthOfYear 8
        					// gives "09" and 9 gives "10". Days of 9 or less also get a leading
        					// zero, so 9 gives "09".
        					if (monthOfYear < 9){
        						m = "0"+(monthOfYear+1);
        					} else {
        						m = ""+(monthOfYear+1);
        					}
        					if (dayOfMonth <= 9){
        						d = "0"+dayOfMonth;
        					} else {
        						d = ""+dayOfMonth;
        					}
                            dateString = year + "-" + m + "-" +d;
                            try {
            					// Reparsing the same text keeps selectedDate in step with
            					// dateString at midnight of the chosen day.
            					selectedDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
            				} catch (ParseException e) {
            					e.printStackTrace();
            				}
                            TextView dateTextView = (TextView) findViewById(R.id.choice_date_tv);
                            if (dateTextView != null) {
                                dateTextView.setText(dateString);
                            }
                            if(callback !=null){
                                callback.onOptionSelected(dateString);
                            }
                        }
                    });
                }
            });

            // Shows the initial date before any pick has been made.
            TextView dateTextView = (TextView) findViewById(R.id.choice_date_tv);
            if (dateTextView != null) {
                dateTextView.setText(dateString);
            }

        }

    }
}
