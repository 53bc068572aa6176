/*
 * Wraps the broadcast layout in one object that holds a typed, non-null reference to each view
 * callers need. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind looks up each required child by id in a fixed order. It then either passes all of them to
 * the private constructor or throws, naming the first id it could not find. The two chat message
 * areas are stored as BroadcastMessageBinding objects built from the views found, so callers reach
 * their inner views through those nested bindings. All fields are final and set once in the
 * constructor.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastRecyclerView;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.feature.agora.common.view.AudioSettingDebugLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Every public field is non-null because bind builds an instance only after each lookup has
 * succeeded, so code holding a binding needs no null checks on these views.
 */
public final class BroadcastLayoutBinding implements ViewBinding {
  /**
   * The top of the view tree, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's root element must be of that type or
   * construction fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioSettingDebugLayout audioSettingDebugLayout;

  @NonNull
  public final View broadcastCameraControls;

  @NonNull
  public final ImageView broadcastChatButton;

  @NonNull
  public final TextView broadcastChatCounter;

  @NonNull
  public final EditText broadcastChatEditText;

  @NonNull
  public final ConstraintLayout broadcastChatLayout;

  @NonNull
  public final BroadcastRecyclerView broadcastChatRecyclerView;

  @NonNull
  public final RelativeLayout broadcastLayout;

  @NonNull
  public final ImageView broadcastSettingsButton;

  @NonNull
  public final TextView broadcastStartButton;

  @NonNull
  public final ImageView broadcastSwitchCameraButton;

  @NonNull
  public final View camera;

  /**
   * Holds a nested binding, not a raw view: bind finds the chatMessage view and wraps it with
   * BroadcastMessageBinding.bind, so the views inside it are reached through this object's own
   * fields.
   */
  @NonNull
  public final BroadcastMessageBinding chatMessage;

  @NonNull
  public final ConstraintLayout chatWrapper;

  @NonNull
  public final ImageView cutter;

  @NonNull
  public final TextView fightTitle;

  @NonNull
  public final TextView goodFight;

  @NonNull
  public final UrlImageView imFan;

  @NonNull
  public final UrlImageView imStreamer;

  @NonNull
  public final ImageView iwon;

  @NonNull
  public final View let_s;

  @NonNull
  public final TextView right;

  @NonNull
  public final BroadcastRecyclerView ribbons;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final TextView showcase;

  @NonNull
  public final View test;

  @NonNull
  public final ImageView whichYou;

  @NonNull
  public final TextView wrong;

  @NonNull
  public final EditText wtf;

  @NonNull
  public final ConstraintLayout secondChatLayout;

  @NonNull
  public final BroadcastRecyclerView secondChatRecyclerView;

  @NonNull
  public final RelativeLayout secondBroadcastLayout;

  @NonNull
  public final ImageView secondSettingsButton;

  @NonNull
  public final TextView secondStartButton;

  @NonNull
  public final ImageView secondSwitchCameraButton;

  @NonNull
  public final View secondCamera;

  /**
   * Built the same way as chatMessage, from the view found under
   * BroadcastViewIds.secondChatMessage.
   */
  @NonNull
  public final BroadcastMessageBinding secondChatMessage;

  @NonNull
  public final ConstraintLayout secondChatWrapper;

  @NonNull
  public final ImageView secondCutter;

  @NonNull
  public final TextView secondFightTitle;

  @NonNull
  public final TextView secondGoodFight;

  @NonNull
  public final UrlImageView secondFanImage;

  @NonNull
  public final UrlImageView secondStreamerImage;

  @NonNull
  public final ImageView secondWinImage;

  @NonNull
  public final View secondLetsView;

  @NonNull
  public final TextView secondRightText;

  @NonNull
  public final BroadcastRecyclerView secondRibbons;

  @NonNull
  public final ConstraintLayout secondContentLayout;

  @NonNull
  public final TextView secondShowcase;

  @NonNull
  public final TextView secondExtraText;

  /**
   * Private so that instances come only from bind, which has already resolved and null-checked
   * every argument. It only stores them, and its parameter order matches the lookup order in bind.
   */
  private BroadcastLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioSettingDebugLayout audioSettingDebugLayout,
      @NonNull View broadcastCameraControls, @NonNull ImageView broadcastChatButton,
      @NonNull TextView broadcastChatCounter, @NonNull EditText broadcastChatEditText,
      @NonNull ConstraintLayout broadcastChatLayout,
      @NonNull BroadcastRecyclerView broadcastChatRecyclerView,
      @NonNull RelativeLayout broadcastLayout, @NonNull ImageView broadcastSettingsButton,
      @NonNull TextView broadcastStartButton, @NonNull ImageView broadcastSwitchCameraButton,
      @NonNull View camera, @NonNull BroadcastMessageBinding chatMessage,
      @NonNull ConstraintLayout chatWrapper, @NonNull ImageView cutter,
      @NonNull TextView fightTitle, @NonNull TextView goodFight, @NonNull UrlImageView imFan,
      @NonNull UrlImageView imStreamer, @NonNull ImageView iwon, @NonNull View let_s,
      @NonNull TextView right, @NonNull BroadcastRecyclerView ribbons,
      @NonNull ConstraintLayout rl, @NonNull TextView showcase, @NonNull View test,
      @NonNull ImageView whichYou, @NonNull TextView wrong, @NonNull EditText wtf,
      @NonNull ConstraintLayout secondChatLayout,
      @NonNull BroadcastRecyclerView secondChatRecyclerView,
      @NonNull RelativeLayout secondBroadcastLayout, @NonNull ImageView secondSettingsButton,
      @NonNull TextView secondStartButton, @NonNull ImageView secondSwitchCameraButton,
      @NonNull View secondCamera, @NonNull BroadcastMessageBinding secondChatMessage,
      @NonNull ConstraintLayout secondChatWrapper, @NonNull ImageView secondCutter,
      @NonNull TextView secondFightTitle, @NonNull TextView secondGoodFight,
      @NonNull UrlImageView secondFanImage, @NonNull UrlImageView secondStreamerImage,
      @NonNull ImageView secondWinImage, @NonNull View secondLetsView,
      @NonNull TextView secondRightText, @NonNull BroadcastRecyclerView secondRibbons,
      @NonNull ConstraintLayout secondContentLayout, @NonNull TextView secondShowcase,
      @NonNull TextView secondExtraText) {
    this.rootView = rootView;
    this.audioSettingDebugLayout = audioSettingDebugLayout;
    this.broadcastCameraControls = broadcastCameraControls;
    this.broadcastChatButton = broadcastChatButton;
    this.broadcastChatCounter = broadcastChatCounter;
    this.broadcastChatEditText = broadcastChatEditText;
    this.broadcastChatLayout = broadcastChatLayout;
    this.broadcastChatRecyclerView = broadcastChatRecyclerView;
    this.broadcastLayout = broadcastLayout;
    this.broadcastSettingsButton = broadcastSettingsButton;
    this.broadcastStartButton = broadcastStartButton;
    this.broadcastSwitchCameraButton = broadcastSwitchCameraButton;
    this.camera = camera;
    this.chatMessage = chatMessage;
    this.chatWrapper = chatWrapper;
    this.cutter = cutter;
    this.fightTitle = fightTitle;
    this.goodFight = goodFight;
    this.imFan = imFan;
    this.imStreamer = imStreamer;
    this.iwon = iwon;
    this.let_s = let_s;
    this.right = right;
    this.ribbons = ribbons;
    this.rl = rl;
    this.showcase = showcase;
    this.test = test;
    this.whichYou = whichYou;
    this.wrong = wrong;
    this.wtf = wtf;
    this.secondChatLayout = secondChatLayout;
    this.secondChatRecyclerView = secondChatRecyclerView;
    this.secondBroadcastLayout = secondBroadcastLayout;
    this.secondSettingsButton = secondSettingsButton;
    this.secondStartButton = secondStartButton;
    this.secondSwitchCameraButton = secondSwitchCameraButton;
    this.secondCamera = secondCamera;
    this.secondChatMessage = secondChatMessage;
    this.secondChatWrapper = secondChatWrapper;
    this.secondCutter = secondCutter;
    this.secondFightTitle = secondFightTitle;
    this.secondGoodFight = secondGoodFight;
    this.secondFanImage = secondFanImage;
    this.secondStreamerImage = secondStreamerImage;
    this.secondWinImage = secondWinImage;
    this.secondLetsView = secondLetsView;
    this.secondRightText = secondRightText;
    this.secondRibbons = secondRibbons;
    this.secondContentLayout = secondContentLayout;
    this.secondShowcase = secondShowcase;
    this.secondExtraText = secondExtraText;
  }

  /**
   * Returns the view that was given to bind, typed as ConstraintLayout because bind cast it; this
   * is the object to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater ignores the root element's layout_ attributes, so the returned root carries no
   * layout params from the XML.
   */
  @NonNull
  public static BroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params for the root. An attaching inflate would return the parent rather
    // than the layout's own root, and bind must receive that root; the attach, if wanted, is done
    // below with addView.
    View root = inflater.inflate(BroadcastLayoutIds.broadcast_layout, parent, false);
    // parent is dereferenced only on this branch, so a caller passing true must also pass a
    // non-null parent; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so the returned object refers to views already
    // inside parent when attaching was requested.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and stops at the first one missing.
   * Found views are passed on unchanged, except the two chat message views, which become nested
   * bindings. Works on any view tree that carries these ids, whether it came from inflate or from
   * elsewhere.
   */
  @NonNull
  public static BroadcastLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks out of it, skipping the
    // return. Control therefore reaches the throw after the block only on failure, and id still
    // holds the id whose lookup failed.
    missingId: {
      id = BroadcastViewIds.audio_setting_debug;
      // findChildViewById looks the id up below rootView and returns null when nothing matches.
      // Its generic result is cast to the variable's type, so a view of the wrong class fails here
      // with ClassCastException rather than as a missing id.
      AudioSettingDebugLayout audioSettingDebug = ViewBindings.findChildViewById(rootView, id);
      if (audioSettingDebug == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastCameraControls;
      View broadcastCameraControls = ViewBindings.findChildViewById(rootView, id);
      if (broadcastCameraControls == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastChatButton;
      ImageView broadcastChatButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastChatButton == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastChatCounter;
      TextView broadcastChatCounter = ViewBindings.findChildViewById(rootView, id);
      if (broadcastChatCounter == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastChatEditText;
      EditText broadcastChatEditText = ViewBindings.findChildViewById(rootView, id);
      if (broadcastChatEditText == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastChatLayout;
      ConstraintLayout broadcastChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastChatLayout == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastChatRecyclerView;
      BroadcastRecyclerView broadcastChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastChatRecyclerView == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastLayout;
      RelativeLayout broadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLayout == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastSettingsButton;
      ImageView broadcastSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastSettingsButton == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastStartButton;
      TextView broadcastStartButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastStartButton == null) {
        break missingId;
      }

      id = BroadcastViewIds.broadcastSwitchCameraButton;
      ImageView broadcastSwitchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastSwitchCameraButton == null) {
        break missingId;
      }

      id = BroadcastViewIds.camera;
      View camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = BroadcastViewIds.chatMessage;
      // The raw view is null-checked like the others; only then is it handed to
      // BroadcastMessageBinding.bind.
      View chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }
      // Wrapping happens as soon as the view is found, before the remaining lookups, so if
      // BroadcastMessageBinding.bind throws, that exception surfaces ahead of any check for later
      // ids.
      BroadcastMessageBinding binding_chatMessage = BroadcastMessageBinding.bind(chatMessage);

      id = BroadcastViewIds.chatWrapper;
      ConstraintLayout chatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chatWrapper == null) {
        break missingId;
      }

      id = BroadcastViewIds.cutter;
      ImageView cutter = ViewBindings.findChildViewById(rootView, id);
      if (cutter == null) {
        break missingId;
      }

      id = BroadcastViewIds.fightTitle;
      TextView fightTitle = ViewBindings.findChildViewById(rootView, id);
      if (fightTitle == null) {
        break missingId;
      }

      id = BroadcastViewIds.goodFight;
      TextView goodFight = ViewBindings.findChildViewById(rootView, id);
      if (goodFight == null) {
        break missingId;
      }

      id = BroadcastViewIds.imFan;
      UrlImageView imFan = ViewBindings.findChildViewById(rootView, id);
      if (imFan == null) {
        break missingId;
      }

      id = BroadcastViewIds.imStreamer;
      UrlImageView imStreamer = ViewBindings.findChildViewById(rootView, id);
      if (imStreamer == null) {
        break missingId;
      }

      id = BroadcastViewIds.iwon;
      ImageView iwon = ViewBindings.findChildViewById(rootView, id);
      if (iwon == null) {
        break missingId;
      }

      id = BroadcastViewIds.let_s;
      View letS = ViewBindings.findChildViewById(rootView, id);
      if (letS == null) {
        break missingId;
      }

      id = BroadcastViewIds.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = BroadcastViewIds.ribbons;
      BroadcastRecyclerView ribbons = ViewBindings.findChildViewById(rootView, id);
      if (ribbons == null) {
        break missingId;
      }

      id = BroadcastViewIds.rl;
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = BroadcastViewIds.showcase;
      TextView showcase = ViewBindings.findChildViewById(rootView, id);
      if (showcase == null) {
        break missingId;
      }

      id = BroadcastViewIds.test;
      View test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = BroadcastViewIds.whichYou;
      ImageView whichYou = ViewBindings.findChildViewById(rootView, id);
      if (whichYou == null) {
        break missingId;
      }

      id = BroadcastViewIds.wrong;
      TextView wrong = ViewBindings.findChildViewById(rootView, id);
      if (wrong == null) {
        break missingId;
      }

      id = BroadcastViewIds.wtf;
      EditText wtf = ViewBindings.findChildViewById(rootView, id);
      if (wtf == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondChatLayout;
      ConstraintLayout secondChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondChatLayout == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondChatRecyclerView;
      BroadcastRecyclerView secondChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondChatRecyclerView == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondBroadcastLayout;
      RelativeLayout secondBroadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondBroadcastLayout == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondSettingsButton;
      ImageView secondSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (secondSettingsButton == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondStartButton;
      TextView secondStartButton = ViewBindings.findChildViewById(rootView, id);
      if (secondStartButton == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondSwitchCameraButton;
      ImageView secondSwitchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitchCameraButton == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondCamera;
      View secondCamera = ViewBindings.findChildViewById(rootView, id);
      if (secondCamera == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondChatMessage;
      // Null-checked first for the same reason as chatMessage, so a missing view is reported by
      // this id rather than reaching the nested bind.
      View secondChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondChatMessage == null) {
        break missingId;
      }
      // Same wrapping as for chatMessage, applied to the second chat message view.
      BroadcastMessageBinding binding_secondChatMessage = BroadcastMessageBinding.bind(secondChatMessage);

      id = BroadcastViewIds.secondChatWrapper;
      ConstraintLayout secondChatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (secondChatWrapper == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondCutter;
      ImageView secondCutter = ViewBindings.findChildViewById(rootView, id);
      if (secondCutter == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondFightTitle;
      TextView secondFightTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondFightTitle == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondGoodFight;
      TextView secondGoodFight = ViewBindings.findChildViewById(rootView, id);
      if (secondGoodFight == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondFanImage;
      UrlImageView secondFanImage = ViewBindings.findChildViewById(rootView, id);
      if (secondFanImage == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondStreamerImage;
      UrlImageView secondStreamerImage = ViewBindings.findChildViewById(rootView, id);
      if (secondStreamerImage == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondWinImage;
      ImageView secondWinImage = ViewBindings.findChildViewById(rootView, id);
      if (secondWinImage == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondLetsView;
      View secondLetsView = ViewBindings.findChildViewById(rootView, id);
      if (secondLetsView == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondRightText;
      TextView secondRightText = ViewBindings.findChildViewById(rootView, id);
      if (secondRightText == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondRibbons;
      BroadcastRecyclerView secondRibbons = ViewBindings.findChildViewById(rootView, id);
      if (secondRibbons == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondContentLayout;
      ConstraintLayout secondContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondContentLayout == null) {
        break missingId;
      }

      id = BroadcastViewIds.secondShowcase;
      TextView secondShowcase = ViewBindings.findChildViewById(rootView, id);
      if (secondShowcase == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, nothing left in the block can break, so the return below
      // always runs.
      id = BroadcastViewIds.secondExtraText;
      TextView secondExtraText = ViewBindings.findChildViewById(rootView, id);
      if (secondExtraText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to ConstraintLayout comes after
      // all lookups, so a tree missing an id reports that view rather than failing on the root's
      // type.
      return new BroadcastLayoutBinding((ConstraintLayout) rootView, audioSettingDebug,
          broadcastCameraControls, broadcastChatButton, broadcastChatCounter,
          broadcastChatEditText, broadcastChatLayout, broadcastChatRecyclerView, broadcastLayout,
          broadcastSettingsButton, broadcastStartButton, broadcastSwitchCameraButton, camera,
          binding_chatMessage, chatWrapper, cutter, fightTitle, goodFight, imFan, imStreamer,
          iwon, letS, right, ribbons, rl, showcase, test, whichYou, wrong, wtf,
          secondChatLayout, secondChatRecyclerView, secondBroadcastLayout, secondSettingsButton,
          secondStartButton, secondSwitchCameraButton, secondCamera, binding_secondChatMessage,
          secondChatWrapper, secondCutter, secondFightTitle, secondGoodFight, secondFanImage,
          secondStreamerImage, secondWinImage, secondLetsView, secondRightText, secondRibbons,
          secondContentLayout, secondShowcase, secondExtraText);
    }
    // Runs only after a break, so id is the last value assigned: the id whose lookup returned
    // null. Example: if broadcastChatButton is absent, the checks for audio_setting_debug and
    // broadcastCameraControls pass. id is then set to BroadcastViewIds.broadcastChatButton, the
    // null check breaks, and that id is named here. getResourceName gives the full
    // package:type/entry name and itself throws Resources.NotFoundException if the resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception.
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
