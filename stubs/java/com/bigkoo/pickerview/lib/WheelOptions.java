// Stand-in for the pickerview library's three option wheels, which is not served;
// the wheels are NumberPickers in pw_options.
package com.bigkoo.pickerview.lib;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions {
    /** Screen height, set by the popup; the wheels take at least a quarter of it. */
    public int screenHeight;
    private final View view;
    private final NumberPicker[] wheels;
    private ArrayList<ArrayList<String>> items2;
    private ArrayList<ArrayList<ArrayList<String>>> items3;
    private boolean linkage;

    public WheelOptions(View view) {
        this.view = view;
        wheels = new NumberPicker[]{(NumberPicker) view.findViewById(R.id.options1),
                (NumberPicker) view.findViewById(R.id.options2), (NumberPicker) view.findViewById(R.id.options3)};
        NumberPicker.OnValueChangeListener follow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    setCurrentItems(wheels[0].getValue(), picker == wheels[0] ? 0 : wheels[1].getValue(), 0);
                }
            }
        };
        wheels[0].setOnValueChangedListener(follow);
        wheels[1].setOnValueChangedListener(follow);
    }

    /** With linkage the second wheel shows the cities of the first's pick, the third their areas. */
    public void setPicker(ArrayList<String> items1, ArrayList<ArrayList<String>> items2,
                  ArrayList<ArrayList<ArrayList<String>>> items3, boolean linkage) {
        this.items2 = items2;
        this.items3 = items3;
        this.linkage = linkage;
        view.setMinimumHeight(screenHeight / 4);
        show(wheels[0], items1);
        setCurrentItems(0, 0, 0);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setValue(option1);
        show(wheels[1], items2.get(linkage ? option1 : 0));
        wheels[1].setValue(option2);
        show(wheels[2], items3.get(linkage ? option1 : 0).get(linkage ? option2 : 0));
        wheels[2].setValue(option3);
    }

    public void setLabels(String label1, String label2, String label3) {
        ((TextView) view.findViewById(R.id.options_label1)).setText(label1);
        ((TextView) view.findViewById(R.id.options_label2)).setText(label2);
        ((TextView) view.findViewById(R.id.options_label3)).setText(label3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue()};
    }

    private static void show(NumberPicker wheel, List<String> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
    }
}
