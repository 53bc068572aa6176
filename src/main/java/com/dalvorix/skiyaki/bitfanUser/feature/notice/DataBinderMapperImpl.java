/*
 * Resolves the nine layouts of this module to their generated binding classes. Each layout appears
 * in four places that must stay in step: a local constant, a tagToLayoutId entry, a switch case in
 * the single-view getDataBinder and a layoutIds entry. getDataBinder maps a resource id to its
 * constant and accepts the view only if its tag is that layout's "layout/<name>_0" string.
 * getLayoutId maps such a tag back to the resource id. Ids and tags not listed here produce null
 * or 0, and the four mappers from collectDependencies can handle those.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import noticelayout.NoticeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Constants run from 1 to 9 in the alphabetical order of the layout names; none may be 0,
     * because 0 is what tagToLayoutId returns for an unknown id.
     */
    private static final int LAYOUT_NOTICECONTAINERFRAGMENT = 1;

    private static final int LAYOUT_NOTICEEMPTYITEM = 2;

    private static final int LAYOUT_NOTICEINFOCONTAINERFRAGMENT = 3;

    private static final int LAYOUT_NOTICEINFOITEM = 4;

    private static final int LAYOUT_NOTICEINFOLISTFRAGMENT = 5;

    private static final int LAYOUT_NOTICEINFOMESSAGEDETAILACTIVITY = 6;

    private static final int LAYOUT_NOTICENEWSDETAILACTIVITY = 7;

    private static final int LAYOUT_NOTICENEWSITEM = 8;

    private static final int LAYOUT_NOTICENEWSLISTFRAGMENT = 9;

    /**
     * Translates a layout resource id into one of the local constants; capacity 9 matches the nine
     * puts below.
     */
    private static final SparseIntArray tagToLayoutId = new SparseIntArray(9);
    static {
        tagToLayoutId.put(NoticeLayout.notice_container_fragment, LAYOUT_NOTICECONTAINERFRAGMENT);
        tagToLayoutId.put(NoticeLayout.notice_empty_item, LAYOUT_NOTICEEMPTYITEM);
        tagToLayoutId.put(NoticeLayout.notice_info_container_fragment, LAYOUT_NOTICEINFOCONTAINERFRAGMENT);
        tagToLayoutId.put(NoticeLayout.notice_info_item, LAYOUT_NOTICEINFOITEM);
        tagToLayoutId.put(NoticeLayout.notice_info_list_fragment, LAYOUT_NOTICEINFOLISTFRAGMENT);
        tagToLayoutId.put(NoticeLayout.notice_info_message_detail_activity, LAYOUT_NOTICEINFOMESSAGEDETAILACTIVITY);
        tagToLayoutId.put(NoticeLayout.notice_news_detail_activity, LAYOUT_NOTICENEWSDETAILACTIVITY);
        tagToLayoutId.put(NoticeLayout.notice_news_item, LAYOUT_NOTICENEWSITEM);
        tagToLayoutId.put(NoticeLayout.notice_news_list_fragment, LAYOUT_NOTICENEWSLISTFRAGMENT);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added; unlike the other feature mappers shown, this
        // list includes the groupie module.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.groupie.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id outside this module, which skips everything and
        // returns null.
        int localizedLayoutId = tagToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root has no tag cannot be matched to its expected string, so
            // it is rejected with a RuntimeException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A constant with a tagToLayoutId entry but no case here would fall out of the switch
            // and return null, so a new layout needs both.
            switch(localizedLayoutId) {
                // Every case follows the same pattern: build the binding on an exact tag match,
                // otherwise throw IllegalArgumentException carrying the received tag.
                case  LAYOUT_NOTICECONTAINERFRAGMENT: {
                    if("layout/notice_container_fragment_0".equals(tag)) {
                        return new noticebinding.NoticeContainerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_container_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICEEMPTYITEM: {
                    if("layout/notice_empty_item_0".equals(tag)) {
                        return new noticebinding.NoticeEmptyItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_empty_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICEINFOCONTAINERFRAGMENT: {
                    if("layout/notice_info_container_fragment_0".equals(tag)) {
                        return new noticebinding.NoticeInfoContainerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_info_container_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICEINFOITEM: {
                    if("layout/notice_info_item_0".equals(tag)) {
                        return new noticebinding.NoticeInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_info_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICEINFOLISTFRAGMENT: {
                    if("layout/notice_info_list_fragment_0".equals(tag)) {
                        return new noticebinding.NoticeInfoListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_info_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICEINFOMESSAGEDETAILACTIVITY: {
                    if("layout/notice_info_message_detail_activity_0".equals(tag)) {
                        return new noticebinding.NoticeInfoMessageDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_info_message_detail_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICENEWSDETAILACTIVITY: {
                    if("layout/notice_news_detail_activity_0".equals(tag)) {
                        return new noticebinding.NoticeNewsDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_news_detail_activity is invalid. Received: " + tag);
                }
                // Example: NoticeLayout.notice_news_item maps to 8, and a view tagged
                // "layout/notice_news_item_0" gets a NoticeNewsItemBindingImpl; a view tagged for
                // a different layout, such as "layout/notice_news_list_fragment_0", throws here.
                case  LAYOUT_NOTICENEWSITEM: {
                    if("layout/notice_news_item_0".equals(tag)) {
                        return new noticebinding.NoticeNewsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_news_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTICENEWSLISTFRAGMENT: {
                    if("layout/notice_news_list_fragment_0".equals(tag)) {
                        return new noticebinding.NoticeNewsListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notice_news_list_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not in tagToLayoutId or its constant has no case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so reading views[0] below cannot
        // go out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag is checked; no multi-view layout is mapped here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Whether or not the layout is mapped, this overload ends with null once the tag check
        // passes, so callers get no binding from it.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without looking anything up.
        if (tag == null) {
            return 0;
        }
        // An unknown tag returns 0, the same value the caller gets for a null tag.
        Integer tmpVal = NoticeLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class whose static initializer runs on the first read of layoutIds, so the nine
     * entries are built only when getLayoutId is first called.
     */
    private static abstract class NoticeLayoutIds {

        /**
         * Keys are the same "layout/<name>_0" strings the switch in getDataBinder compares, so a
         * renamed layout must change in both places.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(9);

        static {
            layoutIds.put("layout/notice_container_fragment_0", NoticeLayout.notice_container_fragment);
            layoutIds.put("layout/notice_empty_item_0", NoticeLayout.notice_empty_item);
            layoutIds.put("layout/notice_info_container_fragment_0", NoticeLayout.notice_info_container_fragment);
            layoutIds.put("layout/notice_info_item_0", NoticeLayout.notice_info_item);
            layoutIds.put("layout/notice_info_list_fragment_0", NoticeLayout.notice_info_list_fragment);
            layoutIds.put("layout/notice_info_message_detail_activity_0", NoticeLayout.notice_info_message_detail_activity);
            layoutIds.put("layout/notice_news_detail_activity_0", NoticeLayout.notice_news_detail_activity);
            layoutIds.put("layout/notice_news_item_0", NoticeLayout.notice_news_item);
            layoutIds.put("layout/notice_news_list_fragment_0", NoticeLayout.notice_news_list_fragment);
        }
    }
}
