/*
 * Builds the home screen: an auto-sliding banner carousel, city and project pickers, and booking
 * buttons that open the booking, conference or pre-visit screens with the chosen city and project.
 * Replies from loadBanners, loadCities and loadProjects are turned into message codes posted to
 * the shared handler, which does the view work. The city reply triggers the project request, so a
 * city is chosen before projects are filtered by it. The selection fields and the two label views
 * are shared state read by every booking action, and each action refuses to start while either
 * label is empty. Banner pages and dots are built one per banner, so a page index is also a dot
 * index.
 */
package cn.lanlarex.www.homepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseFragment;
import cn.lanlarex.www.common.ItemPickerPopup;
import cn.lanlarex.www.common.OnOptionSelectedListener;
import cn.lanlarex.www.conference.BookConferenceActivity;
import cn.lanlarex.www.login.LoginActivity;
import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.BannerData;
import cn.lanlarex.www.model.CitysListResults;
import cn.lanlarex.www.model.ProjectListResults;
import cn.lanlarex.www.previsit.PreVisitActivity;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.service.ResponseCallback;
import cn.lanlarex.www.utils.ChildViewPager;
import cn.lanlarex.www.utils.LayoutUtils;
import cn.lanlarex.www.workbench.BookingLandActivity;

import com.google.gson.Gson;
import com.pccw.gzmobile.app.LifecycleHelper;
import com.pccw.gzmobile.res.AdapterImageLoader;
import com.pccw.gzmobile.res.ImageLoader;
import com.pccw.gzmobile.res.ImageLoaderFactory;
import com.pccw.gzmobile.utils.DisplayUtils;
import com.pccw.gzmobile.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageFragment extends LanlaRexBaseFragment implements View.OnClickListener {

    final static String TAG = null;

    /**
     * Starts as an empty string rather than null because filterProjectsByCity calls equals on it.
     * It is replaced by the first city's id once cities arrive, and by the city picker after that.
     */
    protected String cityId = "";

    /**
     * Full project list from the last successful loadProjects reply. The picker and the label only
     * ever see the subset filtered by cityId.
     */
    protected ArrayList<ProjectListResults.ProjectInfo> projectList;

    protected TextView projectTextView;

    /**
     * Set together with selectedProject and passed as BUN_PROJECT_ID by every booking action.
     */
    protected String projectId;

    TextView workbenchButton;

    TextView conferenceButton;

    TextView previsitButton;

    ChildViewPager bannerPager;

    /**
     * Set to the first entry of cityList on load and replaced by the city picker; its name is sent
     * as BUN_CITY_NAME.
     */
    CitysListResults.CityInfo selectedCity;

    protected TextView cityTextView;

    protected ArrayList<CitysListResults.CityInfo> cityList;

    ProjectListResults.ProjectInfo selectedProject;

    private ImageLoader imageLoader;

    ArrayList<BannerData> bannerList;

    private ArrayList<BannerData> hotProjectList;

    private LinearLayout bannerDotLayout;

    /**
     * Page the carousel is showing. onPageSelected keeps it current, and the auto-slide tick reads
     * it to choose the next page.
     */
    protected int bannerIndex;

    /**
     * Builds one full-width image page and one dot per banner inside the given view, attaches the
     * adapter and starts the 5-second auto-slide. Returns true only if there was at least one
     * banner. It runs from handler code 1 with the top_banner_lo view, so v is that container.
     */
    private boolean initBannerView(View v) {
        boolean hasBanners = false;
        Log.d(TAG, "initBannerView()");
        ArrayList<BannerData> bannerList = this.bannerList;

        bannerDotLayout = (LinearLayout) v.findViewById(R.id.banner_dot_layout);
        bannerPager = (ChildViewPager) v.findViewById(R.id.homepage_top_picture_vp);
        // Cleared first so that building the carousel again does not leave dots from an earlier
        // list beside the new ones.
        bannerDotLayout.removeAllViews();

        if (bannerList != null && bannerList.size() != 0) {
            Log.d(TAG, "bannerList size:" + bannerList.size());

            List<View> mBannerViewsList = new ArrayList<View>();

            ImageView iv = null;

            // One placeholder bitmap is decoded here and handed to every displayImage call,
            // instead of decoding it once per banner.
            Bitmap bitmap =
                    BitmapFactory.decodeResource(getResources(), R.drawable.home_top_bg);

            WindowManager wm = getActivity().getWindowManager();
            DisplayMetrics mDm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(mDm);
            int screenWidth = mDm.widthPixels;
            int bannerWidth = screenWidth;
            // Height follows width by a fixed ratio and is truncated by the int cast. For example,
            // a 1080 px wide screen gives 1080 × 0.3930555… = 424.5, so the banner is 424 px tall.
            int bannerHeight = (int) (screenWidth * 0.39305555555555555);

            Log.d(TAG, "-------mBannerHeight:" + bannerHeight);

            // Each dot is a 9 dp square with a 4 dp left gap, converted to pixels for the screen
            // density.
            int dotSize = DisplayUtils.dipToPx(getActivity(), 9.0F);
            LinearLayout.LayoutParams layoutParams2 =
                    new LinearLayout.LayoutParams(dotSize, dotSize);
            layoutParams2.setMargins(DisplayUtils.dipToPx(getActivity(), 4.0F), 0, 0, 0);

            ViewGroup topBannerLo = (ViewGroup) v.findViewById(R.id.top_banner_lo);
            // The same params object, carrying the banner width and height, is applied to the
            // container here and to every banner image in the loop below.
            ViewGroup.LayoutParams layoutParams =
                    v.getLayoutParams();
            layoutParams.width = bannerWidth;
            layoutParams.height = bannerHeight;
            topBannerLo.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams pagerLayoutParams =
                    this.bannerPager.getLayoutParams();
            pagerLayoutParams.height = bannerHeight;
            this.bannerPager.setLayoutParams(pagerLayoutParams);

            // Pages and dots are added in the same order, so page i and dot i share an index,
            // which updateBannerDots relies on.
            for (int i = 0; i < bannerList.size(); i++) {

                iv = new ImageView(getActivity());
                iv.setLayoutParams(layoutParams);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                BannerData data = bannerList.get(i);
                mBannerViewsList.add(iv);
                imageLoader.displayImage(iv, "http://203.0.113.10" +
                        data.getProjectImgURL(), bitmap, 0);
                iv.setTag(data);
                iv.setOnClickListener(new BannerClickListener(this));

                View dotIv = new ImageView(getActivity());
                dotIv.setLayoutParams(layoutParams2);
                ((ImageView) dotIv).setImageResource(R.drawable.shape_rectangle_white);
                dotIv.setFocusable(false);
                dotIv.setFocusableInTouchMode(false);
                bannerDotLayout.addView(dotIv);
            }

            Log.d(TAG, "mBannerViewsList size:"
                    + mBannerViewsList.size());

            bannerPager.setAdapter(new BannerPagerAdapter(this, mBannerViewsList,
                    bannerList));

            // setOnPageChangeListener replaces any earlier listener, so rebuilding the carousel
            // does not stack listeners.
            bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // Tracks swipes as well as auto-slides, so the next tick moves on from the
                    // page the user left.
                    bannerIndex = position;
                    updateBannerDots(position);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Pause auto-slide while the user drags, resume when idle
                    if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {
                        handler.removeMessages(10);
                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Removing before posting keeps at most one tick pending. Each auto-slide
                        // scroll itself ends in IDLE, so this branch is what re-arms the next
                        // tick, about 5 seconds after each page settles.
                        handler.removeMessages(10);
                        handler.sendEmptyMessageDelayed(
                                10, 5000L);
                    }
                }
            });
            // The first page is selected and its dot painted directly, instead of waiting for
            // onPageSelected, so a dot is highlighted from the start.
            bannerPager.setCurrentItem(0, true);
            updateBannerDots(0);
            // Clears any tick left from an earlier build before posting the first one, so a
            // rebuild never leaves two ticks running.
            handler.removeMessages(10);

            handler.sendEmptyMessageDelayed(10, 5000L);
            hasBanners = true;
        } else {
            Log.d(TAG, "--------VE bannerList size is 0----------");
        }

        return hasBanners;
    }

    private void initTitleBar() {
        TextView view = (TextView) findView(R.id.title_bar_middle_tv);

    }

    /**
     * Built with the no-argument constructor, so handleMessage runs on the looper of the thread
     * that constructs the fragment; network callbacks post here to touch views. Codes: 1 means
     * banners are ready, 3 builds the hot-project grid, 6 means projects are ready, 7 means cities
     * are ready, and 10 is the auto-slide tick. Codes 2, 4, 5 and 8 show an error toast with
     * msg.obj as its text.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The outer catch logs any exception, so a failing case is dropped instead of escaping
            // handleMessage.
            try {

                switch (msg.what) {
                    case 1:
                        try {
                            // getView() is null once the fragment view is destroyed. The resulting
                            // exception is caught here, so a late banner reply is ignored.
                            View view = getView().findViewById(R.id.top_banner_lo);
                            initBannerView(view);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        showErrorToast(getActivity(), (String) msg.obj);
                        break;
                    case 3:
                        initHotProjectGrid();
                        break;
                    case 4:
                        showErrorToast(getActivity(), (String) msg.obj);
                        break;
                    case 5:
                        showErrorToast(getActivity(), (String) msg.obj);
                        break;
                    case 6:
                        initProjectChoice();
                        break;
                    case 7:
                        initCityChoice();
                        // Projects are requested only after initCityChoice has set cityId, so
                        // initProjectChoice later filters them by the first city. The empty string
                        // is passed as the city argument to requestProjects.
                        loadProjects("");
                        break;
                    case 8:
                        showErrorToast(getActivity(), (String) msg.obj);
                        break;
                    case 10:
                        // Banner auto-slide tick
                        scrollToNextPage(bannerPager, bannerIndex);
                        // Dots are repainted for whatever bannerIndex holds after the scroll call;
                        // onPageSelected also repaints them whenever the page changes.
                        updateBannerDots(bannerIndex);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Wraps around, so with 3 pages the index goes 0, 1, 2, 0. Needs an adapter, which holds
     * because ticks are only posted after setAdapter in initBannerView.
     */
    public void scrollToNextPage(ViewPager vp, int index) {
        // The count comes from the adapter, which holds one page per banner.
        int count = vp.getAdapter().getCount();
        Log.d(TAG, "viewPager child count:" + count);

        if (index == count - 1) {
            vp.setCurrentItem(0, true);
        } else {
            vp.setCurrentItem(index + 1, true);
        }
    }

    /**
     * Fills the hot-project grid from hotProjectList, using an adapter whose image loader is bound
     * to this grid. It does nothing when the fragment has no view, as when the message arrives
     * late.
     */
    final void initHotProjectGrid() {
        if (getView() != null) {
            GridView hotProjectGrid =
                    (GridView) findView(R.id.homepage_bottom_hot_project_gv);

            AdapterImageLoader viewHelper =
                    ImageLoaderFactory.createForAdapterView(getActivity(), hotProjectGrid);
            HotProjectAdapter adapter = new HotProjectAdapter(getActivity(), viewHelper);
            adapter.setData(hotProjectList);
            hotProjectGrid.setAdapter(adapter);

            hotProjectGrid
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapter, View v,
                                                int position, long id) {
                        }

                    });
        }
    }

    /**
     * Requests banners with the client parameters from LifecycleHelper and parses the reply's
     * "results" array into a new bannerList. It posts code 1 to build the carousel, or code 2 on
     * any failure.
     */
    private void loadBanners() {
        new ApiRequest(
                getActivity(),
                new ResponseCallback() {

                    @Override
                    public void onError(Exception e) {
                        handler.obtainMessage(2).sendToTarget();
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // getJSONArray throws JSONException when "results" is missing or not
                            // an array. That case lands in the catch below as code 2, the same as
                            // an empty array.
                            JSONArray results =
                                    new JSONObject(data).getJSONArray("results");
                            if (results != null && results.length() != 0) {
                                // A fresh list is built for each reply, so a second load replaces
                                // the banners rather than appending to them.
                                bannerList = new ArrayList<BannerData>();
                                for (int i = 0; i < results.length(); i++) {
                                    JSONObject o =
                                            results.getJSONObject(i);
                                    BannerData bannerData = new BannerData();
                                    bannerData.setProjectImgURL(JsonUtils.getString(o, "img_path"));
                                    bannerData.setTopLink(JsonUtils.getString(o, "top_link"));
                                    bannerList.add(bannerData);
                                }
                                handler.obtainMessage(1).sendToTarget();
                            } else {
                                handler.obtainMessage(2).sendToTarget();
                            }
                        } catch (JSONException e) {
                            handler.obtainMessage(2).sendToTarget();
                            e.printStackTrace();
                        }
                    }
                }).requestBanners(
                LifecycleHelper.getClientParam(getActivity()));
    }

    /**
     * Runs from code 6, after the city load has set cityId. It shows the first project of the
     * current city on the project label and wires up the project picker.
     */
    final void initProjectChoice() {
        if (getView() == null)
            return;

        projectTextView = (TextView) findView(R.id.choice_project_tv);
        ArrayList<ProjectListResults.ProjectInfo> data =
                filterProjectsByCity(cityId, projectList);
        // When no project matches the city, the label and the selection are left as they were.
        if (data != null && data.size() > 0) {
            selectedProject = (data.get(0));
            projectId = selectedProject.getProject_id();
            projectTextView.setText(selectedProject.getProject_name());
        }
        findView(R.id.choice_project_lly).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The list is filtered again at click time, so the picker reflects a city
                        // chosen after the projects loaded.
                        ArrayList<ProjectListResults.ProjectInfo> data =
                                filterProjectsByCity(cityId, projectList);

                        (new ItemPickerPopup(getView(), getActivity(), data,
                                new OnOptionSelectedListener() {

                                    @Override
                                    public void onOptionSelected(Object... obj) {
                                        // Only a ProjectInfo result is taken; anything else in
                                        // obj[0] leaves the selection unchanged.
                                        if (obj[0] instanceof ProjectListResults.ProjectInfo) {
                                            selectedProject =
                                                    (ProjectListResults.ProjectInfo) obj[0];
                                            projectTextView.setText(((ProjectListResults.ProjectInfo) obj[0]).getProject_name());
                                            projectId = ((ProjectListResults.ProjectInfo) obj[0]).getProject_id();
                                        }
                                    }
                                })).show();

                    }
                });
    }

    /**
     * Requests projects for the given city id. A reply with status "Y" and a non-empty result list
     * is stored in projectList and posts code 6; every other outcome posts code 5.
     */
    private void loadProjects(String cityId) {
        new ApiRequest(getActivity(), new ResponseCallback() {

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(5, null).sendToTarget();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject job = new JSONObject(data);
                    // getString throws when "status" or "errorCode" is absent, so such a reply
                    // goes to the catch and posts code 5 with no message text.
                    String status = job.getString("status");
                    String errorCode = job.getString("errorCode");
                    if ("Y".equals(status)) {
                        // Gson parses the whole reply body, not only the results array.
                        ProjectListResults d =
                                new Gson().fromJson(data,
                                        cn.lanlarex.www.model.ProjectListResults.class);

                        projectList = d.getResults();
                        if (projectList == null || projectList.size() == 0) {
                            handler.obtainMessage(5, null).sendToTarget();
                        } else {
                            handler.obtainMessage(6).sendToTarget();
                        }

                    } else {
                        // The server's errorCode travels as msg.obj and becomes the toast text.
                        handler.obtainMessage(5, errorCode).sendToTarget();
                    }

                } catch (Exception e) {
                    handler.obtainMessage(5, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        }).requestProjects(cityId);
    }

    /**
     * Works like loadProjects, but for cities. A "Y" status with a non-empty list stores cityList
     * and posts code 7, which selects the first city and then loads projects. Failures post code
     * 8, with the server's errorCode as text when the status is not "Y".
     */
    private void loadCities() {
        new ApiRequest(getActivity(), new ResponseCallback() {

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(8, null).sendToTarget();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject job = new JSONObject(data);
                    String status = job.getString("status");
                    String errorCode = job.getString("errorCode");
                    if ("Y".equals(status)) {

                        CitysListResults d =
                                new Gson().fromJson(data,
                                        cn.lanlarex.www.model.CitysListResults.class);

                        cityList = d.getResults();
                        if (cityList == null || cityList.size() == 0) {
                            handler.obtainMessage(8, null).sendToTarget();
                        } else {
                            handler.obtainMessage(7).sendToTarget();
                        }

                    } else {
                        handler.obtainMessage(8, errorCode).sendToTarget();
                    }

                } catch (JSONException e) {
                    handler.obtainMessage(8, null).sendToTarget();
                    e.printStackTrace();
                }
            }
        }).requestCities();
    }

    /**
     * Registers this fragment as the click listener of the three submit buttons and the two rental
     * entries. It must run before initRadioButtons, whose initial click changes these buttons'
     * visibility.
     */
    private void initBookingButtons() {
        workbenchButton = (TextView) findView(R.id.homepage_booking_submit_workbench_tv);
        workbenchButton.setOnClickListener(this);
        conferenceButton = (TextView) findView(R.id.homepage_booking_submit_conference_tv);
        conferenceButton.setOnClickListener(this);
        previsitButton = (TextView) findView(R.id.homepage_booking_submit_previsit_tv);
        previsitButton.setOnClickListener(this);

        // Rental entries: open work bench and independent office
        findView(R.id.home_page_rend_open_work_bench_lo).setOnClickListener(this);
        findView(R.id.home_page_rend_indep_office_lo).setOnClickListener(this);
    }

    private void initBottomLayout() {
        LayoutUtils.setHeightRatio(findView(R.id.home_page_rend_bottom_lo),
                0.1875);
    }

    /**
     * Opens the pre-visit screen for the chosen project and city. A user who is not logged in is
     * sent to LoginActivity first, with request code 6. If either label is empty, the perfect_mes
     * toast is shown instead.
     */
    private void openPreVisit() {

        // A non-empty label is taken as proof that the matching selection exists, since this class
        // fills each label together with selectedProject or selectedCity.
        if (!TextUtils.isEmpty(projectTextView.getText()) &&
                !TextUtils.isEmpty(cityTextView.getText())) {

            if (!UserInfo.getInstance().isLoggedIn()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                // The login result arrives in onActivityResult, which only logs it, so the user
                // has to press the button again after logging in.
                startActivityForResult(intent, 6);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PreVisitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(
                        "BUN_PROJECT_NAME", selectedProject
                                .getProject_name());
                bundle.putString("BUN_PROJECT_ID", projectId);
                bundle.putString("BUN_CITY_NAME",
                        selectedCity.getCity_name());
                bundle.putString("BUN_CITY_ID", cityId);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else {
            showErrorToast(getActivity(),
                    getString(R.string.perfect_mes));
        }
    }

    /**
     * Uses the same label check as openPreVisit but has no login step. It also passes the full
     * project and city lists as Serializable extras.
     */
    private void openConference() {

        if (!TextUtils.isEmpty(projectTextView.getText()) &&
                !TextUtils.isEmpty(cityTextView.getText())) {

            Intent intent = new Intent();
            intent.setClass(getActivity(),
                    BookConferenceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(
                    "BUN_PROJECT_NAME", selectedProject
                            .getProject_name());
            bundle.putString("BUN_PROJECT_ID", projectId);
            bundle.putString("BUN_CITY_NAME",
                    selectedCity.getCity_name());
            bundle.putString("BUN_CITY_ID", cityId);
            bundle.putSerializable("PROJECT_LIST",
                    projectList);
            bundle.putSerializable("CITY_LIST", cityList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showErrorToast(getActivity(),
                    getString(R.string.perfect_mes));
        }
    }

    /**
     * Wires the three type radio buttons to one shared listener. The checked button gets the
     * title-bar colour and only its submit button stays visible; an unchecked button turns light
     * grey.
     */
    private void initRadioButtons() {
        RadioButton rb1 = (RadioButton) findView(
                R.id.home_page_choice_work_bench_rb);
        RadioButton rb2 = (RadioButton) findView(
                R.id.home_page_choice_conference_rb);
        RadioButton rb3 = (RadioButton) findView(
                R.id.home_page_choice_previsit_rb);

        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton rb, boolean ic) {
                if (ic) {
                    rb.setTextColor(
                            getResources().getColor(R.color.title_bar_color));
                    if (rb.getId() == R.id.home_page_choice_work_bench_rb) {
                        workbenchButton.setVisibility(View.VISIBLE);
                        conferenceButton.setVisibility(View.GONE);
                        previsitButton.setVisibility(View.GONE);
                    } else if (rb.getId() == R.id.home_page_choice_conference_rb) {
                        workbenchButton.setVisibility(View.GONE);
                        conferenceButton.setVisibility(View.VISIBLE);
                        previsitButton.setVisibility(View.GONE);
                    } else if (rb.getId() == R.id.home_page_choice_previsit_rb) {
                        workbenchButton.setVisibility(View.GONE);
                        conferenceButton.setVisibility(View.GONE);
                        previsitButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    rb.setTextColor(
                            getResources().getColor(R.color.grey_light));
                }
            }
        };

        rb1.setOnCheckedChangeListener(listener);
        rb2.setOnCheckedChangeListener(listener);
        rb3.setOnCheckedChangeListener(listener);
        // performClick checks the workbench option, which fires the listener and leaves only the
        // workbench button visible at start.
        rb1.performClick();
    }

    /**
     * Startup order matters: the labels and image loader are set up before the banner and city
     * requests go out. initBookingButtons also precedes initRadioButtons, because the latter's
     * initial click uses the button fields.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setMiddleTitle(getString(R.string.menu_tab_home));
        initTitleBar();
        imageLoader = ImageLoaderFactory.create(getActivity());
        projectTextView = (TextView) findView(R.id.choice_project_tv);
        cityTextView = (TextView) findView(R.id.choice_city_tv);
        loadBanners();
        loadCities();
        initBookingButtons();
        initRadioButtons();

        initBottomLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_page_fragment, container, false);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.homepage_booking_submit_workbench_tv) {

            openBookingLand("REND_ROOM_TYPE_TEMP_WORK_BENCH");
        } else if (v.getId() == R.id.homepage_booking_submit_conference_tv) {

            openConference();
        } else if (v.getId() == R.id.homepage_booking_submit_previsit_tv) {

            openPreVisit();
        } else if (v.getId() == R.id.home_page_rend_open_work_bench_lo) {

            openBookingLand("REND_ROOM_TYPE_OPEN_WORK_BENCH");
        } else if (v.getId() == R.id.home_page_rend_indep_office_lo) {

            openBookingLand("REND_ROOM_TYPE_INDEP_OFFICE");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 from openPreVisit arrives here; nothing beyond logging is done with it.
        Log.d(TAG, "====reqCode:" + requestCode + ",,,resultCode:" +
                resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After a city change, picks the first project in that city as the new selection and label.
     * When none match, selectedProject and projectId keep their earlier values, while the label
     * stays blank from the caller.
     */
    final void refreshSelectedProject() {
        ArrayList<ProjectListResults.ProjectInfo> data =
                filterProjectsByCity(cityId, projectList);
        if (data != null && data.size() > 0) {
            selectedProject = (data.get(0));
            projectId = selectedProject.getProject_id();
            projectTextView = (TextView) findView(R.id.choice_project_tv);
            if (projectTextView != null) {
                projectTextView.setText(selectedProject.getProject_name());
            }
        }
    }

    /**
     * Returns the entries whose city id equals cityId, in list order. For city ids 1, 2, 2 and
     * cityId "2", the result holds the last two. A null fullList gives null rather than an empty
     * list, and cityId must not be null since equals is called on it.
     */
    protected ArrayList<ProjectListResults.ProjectInfo> filterProjectsByCity(String cityId,
                                                                             ArrayList<ProjectListResults.ProjectInfo> fullList) {
        ArrayList<ProjectListResults.ProjectInfo> data = null;
        if (fullList != null) {
            data = new ArrayList<ProjectListResults.ProjectInfo>();
            for (int i = 0; i < fullList.size(); i++) {
                if (cityId.equals(fullList.get(i).getCity_id())) {
                    data.add(fullList.get(i));
                }
            }
        }
        return data;
    }

    /**
     * Runs from code 7, which is posted only when cityList is non-empty, so get(0) cannot fail. It
     * selects the first city and wires up the city picker.
     */
    protected void initCityChoice() {

        if (getView() == null)
            return;

        cityTextView = (TextView) findView(R.id.choice_city_tv);
        selectedCity = cityList.get(0);
        cityTextView.setText(selectedCity.getCity_name());
        cityId = selectedCity.getCity_id();

        findView(R.id.choice_city_lly).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        (new ItemPickerPopup(getView(), getActivity(), cityList,
                                new OnOptionSelectedListener() {

                                    @Override
                                    public void onOptionSelected(Object... obj) {
                                        if (obj[0] instanceof CitysListResults.CityInfo) {
                                            selectedCity = (CitysListResults.CityInfo) obj[0];
                                            cityTextView.setText(((CitysListResults.CityInfo) obj[0]).getCity_name());
                                            cityId = ((CitysListResults.CityInfo) obj[0]).getCity_id();
                                            // The project label is blanked before re-selection. If
                                            // the new city has no project, the label stays empty
                                            // and the booking actions refuse to proceed with the
                                            // old project.
                                            if (projectTextView != null) {
                                                projectTextView.setText("");
                                            }
                                            refreshSelectedProject();
                                        }
                                    }
                                })).show();

                    }
                });

    }

    /**
     * Paints every dot white and then the dot at selectPosition yellow. getChildAt returns null
     * for an index outside the dots, so an out-of-range position leaves all dots white.
     */
    protected void updateBannerDots(int selectPosition) {
        int count = bannerDotLayout.getChildCount();

        for (int i = 0; i < count; i++) {
            ImageView iv = ((ImageView) bannerDotLayout.getChildAt(i));
            iv.setImageResource(R.drawable.shape_rectangle_white);
        }

        ImageView iv = ((ImageView) bannerDotLayout.getChildAt(selectPosition));
        if (iv != null) {
            iv.setImageResource(R.drawable.shape_rectangle_yellow);
        }
    }

    /**
     * Opens BookingLandActivity with the current city and project, both full lists, and the
     * room-type constant chosen in onClick as BUN_REND_ROOM_TYPE. Like the other actions, it needs
     * both labels to be non-empty.
     */
    protected void openBookingLand(String roomType) {
        if (!TextUtils.isEmpty(projectTextView.getText()) &&
                !TextUtils.isEmpty(cityTextView.getText())) {

            Intent intent = new Intent();
            intent.setClass(getActivity(),
                    BookingLandActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(
                    "BUN_PROJECT_NAME",
                    this.selectedProject.getProject_name());
            bundle.putString("BUN_PROJECT_ID", projectId);
            bundle.putString("BUN_CITY_NAME",
                    selectedCity.getCity_name());
            bundle.putString("BUN_CITY_ID", cityId);

            bundle.putString("BUN_REND_ROOM_TYPE", roomType);

            bundle.putSerializable("PROJECT_LIST",
                    projectList);
            bundle.putSerializable("CITY_LIST", cityList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showErrorToast(getActivity(),
                    getString(R.string.perfect_mes));
        }
    }

}
