/*
 * Reads the region JSON from assets once in the constructor, then builds a title bar with cancel,
 * title and confirm plus three NumberPicker wheels, and keeps the names each wheel shows in
 * provinces, cities and areas. The wheels cascade: selectProvince refills the city wheel from the
 * chosen province's object and calls selectCity, which refills the area wheel from that city's
 * array. So a change to a higher wheel resets the ones below it to their first entry. Confirm
 * reads each wheel's value as an index into the current arrays.
 */
package com.melnefen.kqclientcar.view.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * Bottom popup with three wheels (province, city, area) read from assets/address_region.json
 * ({province: {city: [area, ...]}}); 确定 returns the three picked names.
 */
public class ChangeAddressPopwindow extends PopupWindow {

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }

    private final NumberPicker npProvince, npCity, npArea;
    private JSONObject data;
    private String[] provinces, cities, areas;
    private OnAddressCListener listener;

    public ChangeAddressPopwindow(Context context) {
        super(context);
        // Try-with-resources closes the asset stream. Any read or parse error becomes an
        // IllegalStateException, so construction fails rather than showing empty wheels.
        try (InputStream in = context.getAssets().open("address_region.json")) {
            // The "\\A" delimiter (start of input) makes next() return the whole file as one
            // token.
            data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException("address_region.json", e);
        }
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // These are plain TextViews styled as buttons by button().
        TextView cancel = button(context, "取消", "#666666", dp), title = button(context, "选择地区", "#333333", dp),
                ok = button(context, "确定", "#2A8CF0", dp);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        npProvince = wheel(context, wheels);
        npCity = wheel(context, wheels);
        npArea = wheel(context, wheels);
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(android.R.style.Animation_InputMethod);

        // Provinces appear in the order the JSONObject's key iterator returns them.
        provinces = keys(data);
        fill(npProvince, provinces, 0);
        // The nulls select the first city and the first area of province 0.
        selectProvince(0, null, null);
        npProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Because every wheel's minimum is 0, newVal is directly an index into provinces.
                selectProvince(newVal, null, null);
            }
        });
        npCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectCity(newVal, null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values index into the arrays refreshed by the latest cascade, so the three
                // names always belong together.
                if (listener != null)
                    listener.onClick(provinces[npProvince.getValue()], cities[npCity.getValue()], areas[npArea.getValue()]);
                dismiss();
            }
        });
    }

    private static TextView button(Context context, String text, String color, int dp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor(color));
        tv.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        return tv;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker np = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // wheel can only be scrolled, not typed into.
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return np;
    }

    private static String[] keys(JSONObject o) {
        List<String> list = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) list.add(it.next());
        return list.toArray(new String[0]);
    }

    private static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) if (values[i].equals(value)) return i;
        // Returns 0 for a name that is absent or null; setAddress relies on this to fall back to
        // the first entry.
        return 0;
    }

    private static void fill(NumberPicker np, String[] values, int selected) {
        // The displayed values are cleared before the range changes, because the picker checks its
        // displayed array against the range, and a longer new list can otherwise throw.
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(values.length - 1);
        np.setDisplayedValues(values);
        np.setValue(selected);
        // Wrapping is off, so each wheel stops at its first and last entry.
        np.setWrapSelectorWheel(false);
    }

    private void selectProvince(int index, String city, String area) {
        cities = keys(data.optJSONObject(provinces[index]));
        int c = city == null ? 0 : indexOf(cities, city);
        fill(npCity, cities, c);
        selectCity(c, area);
    }

    private void selectCity(int index, String area) {
        // The province comes from npProvince's current value, so that wheel has to show the right
        // province before this runs.
        JSONArray list = data.optJSONObject(provinces[npProvince.getValue()]).optJSONArray(cities[index]);
        areas = new String[list.length()];
        for (int i = 0; i < areas.length; i++) areas[i] = list.optString(i);
        // For example, an area name that is not found in the new array selects index 0.
        fill(npArea, areas, area == null ? 0 : indexOf(areas, area));
    }

    /** Preselects the given names (each falls back to the first entry when not found). */
    public void setAddress(String province, String city, String area) {
        int p = indexOf(provinces, province);
        // The province wheel is set first because selectCity reads it back.
        npProvince.setValue(p);
        selectProvince(p, city, area);
    }

    public void setAddresskListener(OnAddressCListener l) {
        listener = l;
    }
}
