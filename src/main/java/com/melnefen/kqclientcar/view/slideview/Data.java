package com.melnefen.kqclientcar.view.slideview;

import java.util.Collections;
import java.util.List;

/**
 * Provinces with their licence-plate abbreviation, "名称（简称） ", in the order of their index letter
 * (重庆 under C).
 */
public class Data {

    /**
     * Each entry keeps the abbreviation between the full-width brackets （ and ）.
     * RecyclerViewAdapter cuts it out by those two characters, so any new entry needs both.
     */
    private static final String[] PROVINCES = {
            "安徽省（皖） ", "北京市（京） ", "重庆市（渝） ", "福建省（闽） ", "甘肃省（甘） ", "广东省（粤） ",
            "广西壮族自治区（桂） ", "贵州省（贵） ", "海南省（琼） ", "河北省（冀） ", "河南省（豫） ", "黑龙江省（黑） ",
            "湖北省（鄂） ", "湖南省（湘） ", "吉林省（吉） ", "江苏省（苏） ", "江西省（赣） ", "辽宁省（辽） ",
            "内蒙古自治区（蒙） ", "宁夏回族自治区（宁） ", "青海省（青） ", "山东省（鲁） ", "山西省（晋） ", "陕西省（陕） ",
            "上海市（沪） ", "四川省（川） ", "天津市（津） ", "西藏自治区（藏） ", "新疆维吾尔自治区（新） ", "云南省（云） ",
            "浙江省（浙） "};

    /**
     * Appends every entry in the order above. The list must accept additions.
     */
    public static void addList(List<String> list) {
        Collections.addAll(list, PROVINCES);
    }
}
