package com.dorretia.koucai.utils;

import com.dorretia.koucai.adapter.entity.GenItem;
import com.dorretia.koucai.model.BookListCallModel;
import com.dorretia.koucai.model.QingShangItem;
import com.dorretia.koucai.model.VipInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表加载前的占位数据
 */
public class DemoDataProvider {

    private static final int COUNT = 6;

    public static List<VipInfo> getDemoVipItems() {
        List<VipInfo> list = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            list.add(new VipInfo());
        }
        return list;
    }

    public static List<GenItem> getDemoGenItems() {
        List<GenItem> list = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            list.add(new GenItem());
        }
        return list;
    }

    public static List<BookListCallModel.ListO> getDemoBookItems() {
        List<BookListCallModel.ListO> list = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            list.add(new BookListCallModel.ListO());
        }
        return list;
    }

    public static List<QingShangItem> getDemoQingShangItems() {
        List<QingShangItem> list = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            list.add(new QingShangItem());
        }
        return list;
    }
}
