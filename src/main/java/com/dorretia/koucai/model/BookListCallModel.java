/*
 * Holds a paged book list that Gson parses from a response's data field. list has entries with
 * index, title, id and a nested category, d describes one category record, and count has page
 * labels with page numbers. getCountStr flattens those labels into a String array in list order.
 */
package com.dorretia.koucai.model;

import java.util.ArrayList;
import java.util.List;

public class BookListCallModel {

    /**
     * Entries of the list; each carries its own CategoryIdO object.
     */
    private List<ListO> list;
    /**
     * Filled from the JSON key "d".
     */
    private DO d;
    /**
     * Page labels; getCountStr depends on this being non-null.
     */
    private List<CountO> count;
    /**
     * Overwritten on every getCountStr call, so it only keeps the last result.
     */
    String [] countStr;

    public List<CountO> getCount() {
        return count;
    }

    /**
     * Builds a new array from each CountO's str on every call, in count order. Example: labels "A"
     * then "B" give {"A", "B"}; an empty list gives an empty array; a null count, as when the key
     * is missing from the JSON, throws NullPointerException.
     */
    public String [] getCountStr() {
        List<String> countStrList = new ArrayList<>();

        for(CountO c : count){
            countStrList.add(c.getStr());
        }

        // toArray with an array of exact size fills and returns that same array.
        countStr = countStrList.toArray(new String[countStrList.size()]);
        return countStr;
    }

    public void setCount(List<CountO> count) {

        this.count = count;
    }

    public DO getD() {
        return d;
    }

    public void setD(DO d) {
        this.d = d;
    }

    public List<ListO> getList() {
        return list;
    }

    public void setList(List<ListO> list) {
        this.list = list;
    }

    /**
     * Mirrors one category record with its prices, sort order, level and counts.
     */
    public static class DO {

        private String _id;
        /**
         * Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
         * becomes a Double, an object becomes a map, and null stays null.
         */
        private Object pid;
        private String title;
        private String content;
        private String imageTitle;
        private int count;
        private int __v;
        private String inPage;
        /**
         * money and vipMoney are ints, so a fractional JSON value here makes Gson throw.
         */
        private int money;
        private int sort;
        private int vipMoney;
        private int level;
        private String iconPath;
        private int userCount;
        private int state;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public Object getPid() {
            return pid;
        }

        public void setPid(Object pid) {
            this.pid = pid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageTitle() {
            return imageTitle;
        }

        public void setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int get__v() {
            return __v;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public String getInPage() {
            return inPage;
        }

        public void setInPage(String inPage) {
            this.inPage = inPage;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getVipMoney() {
            return vipMoney;
        }

        public void setVipMoney(int vipMoney) {
            this.vipMoney = vipMoney;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * One list entry. Its categoryId is an object with title and _id, not a plain id string as in
     * BookItem.
     */
    public static class ListO {

        private CategoryIdO categoryId;
        private int index;
        private String title;
        private String _id;

        public CategoryIdO getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(CategoryIdO categoryId) {
            this.categoryId = categoryId;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Nested category reference holding only a title and an _id.
         */
        public static class CategoryIdO {

            private String title;
            private String _id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }

    /**
     * One page label: str is the text getCountStr collects, and pageNum is the matching page
     * number.
     */
    public static class CountO {

        private String str;
        private int pageNum;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
