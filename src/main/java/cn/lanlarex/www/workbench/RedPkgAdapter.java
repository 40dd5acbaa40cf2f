/*
 * Which constructor is used fixes the mode. The package constructor leaves products null, the
 * booking constructor sets it, and getCount, getItem and getView all branch on whether products is
 * null. In package mode the ticks live in selectedPackages, which outlasts row recycling. In
 * product mode each plus or minus click writes the count into the product and updates the booking
 * screen's selectedList directly, so that list must exist before any button is pressed.
 */
package cn.lanlarex.www.workbench;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.lanlarex.www.AppConfig;
import cn.lanlarex.www.R;
import cn.lanlarex.www.model.BookWorkBenchResult;
import cn.lanlarex.www.model.RedPkgListResults;

import java.util.ArrayList;

/**
 * A list of pickable rows, used in two places:
 * <ul>
 * <li>the order form's red packages: each row (amount, code, validity) can be ticked, and
 * getSelectedList gives the ticked ones;</li>
 * <li>the desk booking screen's products: each row (name, floor, price, desks left) has minus and
 * plus buttons that set how many desks to book, between 0 and the desks left; the products with a
 * count above 0 are kept in the screen's selectedList.</li>
 * </ul>
 */
class RedPkgAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<RedPkgListResults.RedPkgInfo> packages;
    /**
     * Rows read their checked state from this list, not from the view. contains and remove match
     * using the info objects' equals.
     */
    private final ArrayList<RedPkgListResults.RedPkgInfo> selectedPackages = new ArrayList<RedPkgListResults.RedPkgInfo>();
    private BookWorkBenchGroupActivity bookingScreen;
    private ArrayList<BookWorkBenchResult.ProductBookInfo> products;

    RedPkgAdapter(ArrayList<RedPkgListResults.RedPkgInfo> packages, Context context) {
        this.context = context;
        this.packages = packages != null ? packages : new ArrayList<RedPkgListResults.RedPkgInfo>();
    }

    /**
     * packages stays null here, and products must not be null, because a non-null products list is
     * the only sign of this mode.
     */
    RedPkgAdapter(Context context, BookWorkBenchGroupActivity bookingScreen, ArrayList<BookWorkBenchResult.ProductBookInfo> products) {
        this.context = context;
        this.bookingScreen = bookingScreen;
        this.products = products;
    }

    ArrayList<RedPkgListResults.RedPkgInfo> getSelectedList() {
        return selectedPackages;
    }

    @Override
    public int getCount() {
        return products != null ? products.size() : packages.size();
    }

    @Override
    public Object getItem(int position) {
        return products != null ? products.get(position) : packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return products != null ? getProductView(position, convertView, parent) : getPackageView(position, convertView, parent);
    }

    private View getPackageView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.red_pkg_item, parent, false);
        }
        final RedPkgListResults.RedPkgInfo info = packages.get(position);
        ((TextView) convertView.findViewById(R.id.red_pkg_amount_tv)).setText(AppConfig.currencySymbol + info.getCash_coupon_amount());
        ((TextView) convertView.findViewById(R.id.red_pkg_code_tv)).setText(info.getCash_coupon_record_code());
        ((TextView) convertView.findViewById(R.id.red_pkg_date_tv))
                .setText(info.getEffect_start_date() + " - " + info.getEffect_end_date());
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.red_pkg_select_cb);
        // Removes any change listener before setChecked, so restoring a recycled row's state
        // triggers nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selectedPackages.contains(info));
        // A click listener rather than a change listener, so only user taps edit the selection.
        // CompoundButton toggles before onClick runs, so isChecked already gives the new state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    // Keeps a package from being added twice when it is ticked again.
                    if (!selectedPackages.contains(info)) {
                        selectedPackages.add(info);
                    }
                } else {
                    selectedPackages.remove(info);
                }
            }
        });
        return convertView;
    }

    private View getProductView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.book_workbench_item, parent, false);
        }
        final BookWorkBenchResult.ProductBookInfo product = products.get(position);
        ((TextView) convertView.findViewById(R.id.book_workbench_name_tv)).setText(product.getProduct_name());
        ((TextView) convertView.findViewById(R.id.book_workbench_floor_tv)).setText(product.getFloor_name());
        ((TextView) convertView.findViewById(R.id.book_workbench_price_tv))
                .setText(AppConfig.currencySymbol + product.getFinal_price());
        ((TextView) convertView.findViewById(R.id.book_workbench_remained_tv)).setText(String.valueOf(product.getRemained_num()));
        final TextView countView = (TextView) convertView.findViewById(R.id.book_workbench_count_tv);
        countView.setText(String.valueOf(product.getSelectedNum()));
        convertView.findViewById(R.id.book_workbench_minus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stops at 0; at 0 the minus button does nothing.
                if (product.getSelectedNum() > 0) {
                    setCount(product, product.getSelectedNum() - 1);
                    // Only this row's count text is refreshed; the list is not redrawn.
                    countView.setText(String.valueOf(product.getSelectedNum()));
                }
            }
        });
        convertView.findViewById(R.id.book_workbench_plus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is capped at the desks left. With 3 left, plus takes 2 to 3 and is
                // ignored at 3.
                if (product.getSelectedNum() < product.getRemained_num()) {
                    setCount(product, product.getSelectedNum() + 1);
                    countView.setText(String.valueOf(product.getSelectedNum()));
                }
            }
        });
        return convertView;
    }

    private void setCount(BookWorkBenchResult.ProductBookInfo product, int count) {
        product.setSelectedNum(count);
        // Removing and then re-adding keeps the product in selectedList at most once and drops it
        // at 0. For example, 0 to 1 adds it, 1 to 2 moves it to the end, and 1 to 0 removes it.
        bookingScreen.selectedList.remove(product);
        if (count > 0) {
            bookingScreen.selectedList.add(product);
        }
    }
}
