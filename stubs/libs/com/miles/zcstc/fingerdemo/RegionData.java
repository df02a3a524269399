// Region list for the stand-in JDCityPicker (com.miles.zcstc.fingerdemo, a private picker module, not published).
package com.miles.zcstc.fingerdemo;

/**
 * A small province / city / district list. Each province row is {province, {city, district...}...}.
 */
final class RegionData {

    static final Object[][] PROVINCES = {
            {"北京市", new String[]{"北京市", "东城区", "西城区", "朝阳区", "海淀区", "丰台区"}},
            {"上海市", new String[]{"上海市", "黄浦区", "徐汇区", "静安区", "浦东新区"}},
            {"广东省",
                    new String[]{"广州市", "越秀区", "天河区", "海珠区", "白云区"},
                    new String[]{"深圳市", "福田区", "罗湖区", "南山区", "宝安区"}},
            {"浙江省",
                    new String[]{"杭州市", "上城区", "西湖区", "拱墅区", "滨江区"},
                    new String[]{"宁波市", "海曙区", "江北区", "鄞州区"}},
            {"江苏省",
                    new String[]{"南京市", "玄武区", "秦淮区", "鼓楼区"},
                    new String[]{"苏州市", "姑苏区", "虎丘区", "吴中区"}},
    };

    private RegionData() {
    }
}
