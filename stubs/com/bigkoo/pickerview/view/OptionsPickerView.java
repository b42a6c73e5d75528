// Stands in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): up to three
// linked columns (the second lists the entries of the first's pick, the third those of the
// second's); 确定 reports the three picked indices. Rows show each item's toString().
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelColumn column1;
    private final WheelColumn column2;
    private final WheelColumn column3;
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        column1 = addColumn();
        column2 = addColumn();
        column3 = addColumn();
        column1.onPick = index -> fillSecond();
        column2.onPick = index -> fillThird();
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // Columns start at row 0 in this stub. The library starts them at the builder's
        // setSelectOptions indices.
        column1.setItems(texts(options1Items), 0);
        fillSecond();
    }

    private void fillSecond() {
        int first = column1.getSelected();
        column2.setItems(texts(pick(options2Items, first)), 0);
        fillThird();
    }

    private void fillThird() {
        List<? extends List<?>> areas = pick(options3Items, column1.getSelected());
        column3.setItems(texts(pick(areas, column2.getSelected())), 0);
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view argument is null in this stub. The library passes the tapped confirm view.
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    column1.getSelected(), column2.getSelected(), column3.getSelected(), null);
        }
    }
}
