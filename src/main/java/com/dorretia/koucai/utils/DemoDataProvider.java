/*
 * Builds lists of six default-constructed items for list adapters to show before real data
 * arrives. Every public method goes through demoItems with a constructor reference, so each call
 * returns a new list of new objects whose fields hold only their defaults.
 */
package com.dorretia.koucai.utils;

import com.dorretia.koucai.adapter.entity.GenItem;
import com.dorretia.koucai.model.BookListCallModel;
import com.dorretia.koucai.model.QingShangItem;
import com.dorretia.koucai.model.VipInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * 列表加载前的占位数据
 */
public class DemoDataProvider {

    private static final int COUNT = 6;

    public static List<VipInfo> getDemoVipItems() {
        return demoItems(VipInfo::new);
    }

    public static List<GenItem> getDemoGenItems() {
        return demoItems(GenItem::new);
    }

    public static List<BookListCallModel.ListO> getDemoBookItems() {
        return demoItems(BookListCallModel.ListO::new);
    }

    public static List<QingShangItem> getDemoQingShangItems() {
        return demoItems(QingShangItem::new);
    }

    private static <T> List<T> demoItems(Supplier<T> item) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            list.add(item.get());
        }
        return list;
    }
}
