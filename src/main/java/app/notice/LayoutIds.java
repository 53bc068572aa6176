/*
 * Holds the layout ids of the notice screens, both fragment layouts and the info and news row
 * layouts, as int constants with no instances.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Layouts of the notice screens and rows.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int noticeAll = R.layout.fragment_notice_all;
    public static final int noticeList = R.layout.fragment_notice_list;
    public static final int noticeInfoItem = R.layout.notice_info;
    public static final int noticeNewsItem = R.layout.notice_news;
}
