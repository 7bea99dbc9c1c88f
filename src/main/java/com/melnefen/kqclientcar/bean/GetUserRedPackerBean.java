/*
 * Holds one page of records under resultData: paging counters as Strings, four page flags as
 * primitive booleans, page numbers as Integers, and list entries with flat String fields. Entries
 * have status and typeName, which GetExtendPackerBean entries lack, and lack realAmunt, channel
 * and several other fields that type has.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class GetUserRedPackerBean  extends BaseBean{

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String total;
        public String pageSize;
        public String pageNum;
        public String pages;
        public String size;
        public String startRow;
        public String endRow;
        public String prePage;
        public String nextPage;
        /**
         * Unset flags read false, so a freshly built instance claims to be neither the first nor
         * the last page.
         */
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        public String firstPage;
        public String lastPage;
        public List<Integer> navigatepageNums;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String userId;
            public String serviceChargeTypeId;
            public String typeId;
            public String type;
            public String color;
            public String expiresDay;
            public String code;
            public String name;
            public String discountUse;
            public String shopId;
            public String shopDepartmentId;
            public String remark;
            public String amount;
            public String status;
            public String createTime;
            public String typeName;
            public String userRealName;
            public String userLoginName;
        }
    }
}
