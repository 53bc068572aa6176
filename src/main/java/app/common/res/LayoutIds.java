/*
 * Collects layout ids from the app's R under short names. Most point at article_ layouts, and each
 * constant is the same int as its R entry.
 */
package app.common.res;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Layouts that the bindings inflate, as constants of the app's R.
 */
public final class LayoutIds {
  private LayoutIds() {
  }

  public static final int actionPanel = R.layout.article_action_panel;
  public static final int button = R.layout.article_button;
  public static final int cardList = R.layout.article_card_list;
  public static final int chip = R.layout.article_chip;
  public static final int chipRow = R.layout.article_chip_row;
  public static final int commentItem = R.layout.article_comment_item;
  public static final int constraintRoot = R.layout.article_constraint_root;
  public static final int detailContent = R.layout.article_detail_content;
  public static final int imageItem = R.layout.article_image_item;
  public static final int itemStatus = R.layout.article_item_status;
  public static final int label = R.layout.article_label;
  public static final int loading = R.layout.article_loading;
  public static final int recyclerList = R.layout.article_recycler_list;
  public static final int scrollDetail = R.layout.article_scroll_detail;
  /**
   * The two spinner layouts keep their R names and lack the article_ prefix, unlike the rest.
   */
  public static final int spinner_dropdown_item = R.layout.spinner_dropdown_item;
  public static final int spinner_item = R.layout.spinner_item;
  /**
   * These three use snake case while the names above are camel case; match each field's spelling
   * exactly.
   */
  public static final int channel_item = R.layout.article_channel_item;
  public static final int card_item = R.layout.article_card_item;
  public static final int pagerLayout = R.layout.article_pager_layout;
}
