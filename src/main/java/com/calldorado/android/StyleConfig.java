/*
 * A plain mutable holder with one field and one getter and setter per style value. The setters
 * store exactly what they are given, with no range, null or unit check, and the getters return it
 * unchanged. A value the style document never names keeps its Java default: false, 0, 0.0f, or TOP
 * for the position. No field is volatile and no method is synchronized, so a write on one thread
 * is not guaranteed visible to a reader on another thread without outside synchronization.
 */
package com.calldorado.android;

/**
 * The look of the caller-ID screens as a style document sets it: StyleXmlParser writes each value
 * the document names into one instance and leaves the others as they were. Colours are ARGB ints,
 * sizes and margins are in dp.
 */
public class StyleConfig {
	/**
	 * The eight show flags form four pairs, each a plain flag and its InContacts twin. They are
	 * separate fields, so setting one never changes the other, and all eight start false until the
	 * document names them.
	 */
	private boolean wicEnabled;
	private boolean wicInContactsEnabled;
	private boolean redialEnabled;
	private boolean redialInContactsEnabled;
	private boolean missedCallEnabled;
	private boolean missedCallInContactsEnabled;
	private boolean completedCallEnabled;
	private boolean completedCallInContactsEnabled;
	/**
	 * These three top bar and logo flags start false. As primitive booleans they cannot hold
	 * "unset", so a fresh instance cannot tell a false the document stated from one it omitted.
	 */
	private boolean useLogo;
	private boolean topBarHoloLightIcons;
	private boolean topBarCloseIcon;
	/**
	 * Every int named Color here holds one packed ARGB value with alpha in the top byte. For
	 * example, 0xFF336699 is fully opaque. The untouched default of 0 has alpha 0, so any colour
	 * the document omits is fully transparent.
	 */
	private int topBarTextColor;
	private int topBarBackgroundColor;
	/**
	 * The settings screen colours are five independent ints. Changing the background does not
	 * update the title or summary colours, so contrast between them depends only on the values the
	 * document supplies.
	 */
	private int settingsBackgroundColor;
	private int settingsHeadlineBackgroundColor;
	private int settingsHeadlineTitleColor;
	private int settingsTitleColor;
	private int settingsSummaryColor;
	/**
	 * This flag sits among the colour ints but is a primitive boolean that starts false.
	 */
	private boolean settingsHoloLightIcons;
	/**
	 * The current screen's background, box and box text colours are three separate fields. A
	 * document that names only the box colour leaves the text colour at its own value, 0 if it was
	 * never set.
	 */
	private int settingsCurrentScreenBackgroundColor;
	private int settingsCurrentScreenBoxColor;
	private int settingsCurrentScreenBoxTextColor;
	private int dialogBackgroundColor;
	private int dialogDividerColor;
	/**
	 * Stored as a float, unlike the int buttonCornersRadius, so a fraction survives. For example,
	 * 2.5 dp is kept as 2.5, where an int field could hold only 2 or 3.
	 */
	private float dialogBackgroundRadius;
	private int dialogBackgroundShadowColor;
	private int dialogTextColor;
	/**
	 * This boolean among the dialog colours starts false, like every other flag in the class.
	 */
	private boolean dialogHoloLightDivider;
	/**
	 * The dialog button has one background colour and two shadow colours, Up and Down, each with
	 * its own setter. Naming only Up leaves Down at 0, which is transparent.
	 */
	private int dialogButtonBackgroundColor;
	private int dialogButtonBackgroundShadowColorUp;
	private int dialogButtonBackgroundShadowColorDown;
	private int dialogButtonTextColor;
	private float dialogButtonRadius;
	/**
	 * The four rating view paddings are independent whole-dp ints. When converted with px = dp ×
	 * density, a padding of 8 at density 2.0 becomes 16 pixels.
	 */
	private int ratingViewLeftPadding;
	private int ratingViewRightPadding;
	private int ratingViewTopPadding;
	private int ratingViewBottomPadding;
	private int ratingViewBackgroundColor;
	/**
	 * In the shared button group, border size, bottom margin, corner radius, height and text size
	 * are whole dp. buttonShadowSize, declared below, is the only float here, so only the shadow
	 * can take a fractional size such as 1.5.
	 */
	private int buttonBorderColor;
	private int buttonBorderSize;
	private int buttonBottomMargin;
	private int buttonCornersRadius;
	/**
	 * The gradient is kept as two separate end colours, declared end before start. Nothing ties
	 * them together, so a document that names only one end leaves the other at 0.
	 */
	private int buttonGradientEndColor;
	private int buttonGradientStartColor;
	private int buttonHeight;
	private int buttonShadowColor;
	private float buttonShadowSize;
	private boolean buttonTextBold;
	private int buttonTextColor;
	private int buttonTextSize;
	/**
	 * The review area values are all ints: two text paddings, a bottom margin, the box height, the
	 * text size and the border size in dp, followed by three box colours.
	 */
	private int reviewTextTopPadding;
	private int reviewTextLeftPadding;
	private int reviewBottomMargin;
	private int reviewBoxHeight;
	private int reviewTextSize;
	private int reviewBoxBorderSize;
	private int reviewBoxTextColor;
	private int reviewBoxBackgroundColor;
	private int reviewBoxBorderColor;
	/**
	 * starHeight and starWidth are set separately, so the star's shape follows whatever the two
	 * values give. For example, a height of 24 with a width of 12 is twice as tall as it is wide.
	 */
	private int starBarVerticalPadding;
	private int starBarHorizontalPadding;
	private int starHeight;
	private int starWidth;
	private int starBarTextColor;
	private int starBarBackgroundColor;
	/**
	 * This is the only field with an explicit initial value. A fresh instance reports TOP until
	 * setWicPosition is called, while every other field starts at its Java default.
	 */
	private WicPosition wicPosition = WicPosition.TOP;
	/**
	 * A plain int that starts at 0 and is kept only in this object. It is separate from
	 * SdkSettings' hide delay, which is read from preferences with a default of 45.
	 */
	private int wicTimeout;
	private boolean wicSearchText;
	/**
	 * The incoming bottom bar has height, colour, top margin, a bold flag, text size and text
	 * colour. The sizes are whole dp and the bold flag starts false.
	 */
	private int incomingBottomBarHeight;
	private int incomingBottomBarColor;
	private int incomingBottomBarTopMargin;
	private boolean incomingBottomBarBold;
	private int incomingBottomBarTextSize;
	private int incomingBottomBarTextColor;
	/**
	 * The incoming name's bold flag, text size and colour are independent fields. A document that
	 * sets only the colour leaves the size at 0.
	 */
	private boolean incomingNameBold;
	private int incomingNameTextSize;
	private int incomingNameTextColor;
	/**
	 * The contact image has three margins plus a height and a width, all whole dp. Height and
	 * width are stored apart, so the image's proportions come from those two numbers alone.
	 */
	private int contactImageBottomMargin;
	private int contactImageTopMargin;
	private int contactImageHeight;
	private int contactImageWidth;
	private int contactImageLeftMargin;
	/**
	 * The logo is placed by top and right margins and sized by its own height and width. Setting
	 * useLogo to false does not clear these four numbers.
	 */
	private int logoTopMargin;
	private int logoRightMargin;
	private int logoHeight;
	private int logoWidth;
	/**
	 * The source label has right and bottom margins, a bold flag, a size and a text colour, all as
	 * ints or a boolean.
	 */
	private int sourceRightMargin;
	private int sourceBottomMargin;
	private boolean sourceBold;
	private int sourceSize;
	private int sourceTextColor;
	/**
	 * One background colour for the AB result, then the box's edge stroke colour and width and its
	 * own background. The stroke width is a whole-dp int that starts at 0.
	 */
	private int abResultBgColor;
	private int edgeStrokeColor;
	private int boxBgColor;
	private int edgeStrokeWidth;
	/**
	 * A float, so a corner radius such as 4.5 dp is kept exactly.
	 */
	private float boxCornerRadius;
	/**
	 * Name, address and phone each have their own text colour. Any of the three left unnamed stays
	 * 0, which is transparent.
	 */
	private int nameColor;
	private int addressColor;
	private int phoneColor;
	/**
	 * The call button is described by eight fields: normal and pressed gradients as start and end
	 * colours, a stroke colour, a text colour, an int text shadow and a float radius. Each is
	 * written on its own.
	 */
	private int callButtonStartBgColor;
	private int callButtonEndBgColor;
	private int callButtonPressedStartBgColor;
	private int callButtonPressedEndBgColor;
	private int callButtonStrokeColor;
	private int callButtonTextColor;
	private int callButtonTextShadow;
	private float callButtonRadius;
	/**
	 * The save button mirrors the call button field for field but uses separate storage, so
	 * styling one button never styles the other.
	 */
	private int saveButtonStartBgColor;
	private int saveButtonEndBgColor;
	private int saveButtonPressedStartBgColor;
	private int saveButtonPressedEndBgColor;
	private int saveButtonStrokeColor;
	private int saveButtonTextColor;
	private int saveButtonTextShadow;
	private float saveButtonRadius;
	/**
	 * The list header background is kept as top and bottom colours. The stroke radius is a float,
	 * while the text size is a whole-dp int.
	 */
	private int listHeaderBgColorTop;
	private int listHeaderBgColorBottom;
	private int listHeaderTextColor;
	private int listHeaderStrokeColor;
	private float listHeaderStrokeRadius;
	private int listHeaderTextSize;
	private boolean listHeaderTextBold;
	/**
	 * The header view has background, text and shadow colours, all packed ARGB ints that default
	 * to transparent 0.
	 */
	private int headerViewBg;
	private int headerViewTextColor;
	private int headerViewShadowColor;

	/**
	 * Every getter returns its field as last written, and every setter overwrites it unchecked, so
	 * any value round-trips. For example, setting a size to -1 and reading it back gives -1.
	 */
	public boolean isWicEnabled() { return wicEnabled; }
	public void setWicEnabled(boolean wicEnabled) { this.wicEnabled = wicEnabled; }

	public boolean isWicInContactsEnabled() { return wicInContactsEnabled; }
	public void setWicInContactsEnabled(boolean wicInContactsEnabled) { this.wicInContactsEnabled = wicInContactsEnabled; }

	public boolean isRedialEnabled() { return redialEnabled; }
	public void setRedialEnabled(boolean redialEnabled) { this.redialEnabled = redialEnabled; }

	public boolean isRedialInContactsEnabled() { return redialInContactsEnabled; }
	public void setRedialInContactsEnabled(boolean redialInContactsEnabled) { this.redialInContactsEnabled = redialInContactsEnabled; }

	public boolean isMissedCallEnabled() { return missedCallEnabled; }
	public void setMissedCallEnabled(boolean missedCallEnabled) { this.missedCallEnabled = missedCallEnabled; }

	public boolean isMissedCallInContactsEnabled() { return missedCallInContactsEnabled; }
	public void setMissedCallInContactsEnabled(boolean missedCallInContactsEnabled) { this.missedCallInContactsEnabled = missedCallInContactsEnabled; }

	public boolean isCompletedCallEnabled() { return completedCallEnabled; }
	public void setCompletedCallEnabled(boolean completedCallEnabled) { this.completedCallEnabled = completedCallEnabled; }

	public boolean isCompletedCallInContactsEnabled() { return completedCallInContactsEnabled; }
	public void setCompletedCallInContactsEnabled(boolean completedCallInContactsEnabled) { this.completedCallInContactsEnabled = completedCallInContactsEnabled; }

	public boolean isUseLogo() { return useLogo; }
	public void setUseLogo(boolean useLogo) { this.useLogo = useLogo; }

	public boolean isTopBarHoloLightIcons() { return topBarHoloLightIcons; }
	public void setTopBarHoloLightIcons(boolean topBarHoloLightIcons) { this.topBarHoloLightIcons = topBarHoloLightIcons; }

	public boolean isTopBarCloseIcon() { return topBarCloseIcon; }
	public void setTopBarCloseIcon(boolean topBarCloseIcon) { this.topBarCloseIcon = topBarCloseIcon; }

	public int getTopBarTextColor() { return topBarTextColor; }
	public void setTopBarTextColor(int topBarTextColor) { this.topBarTextColor = topBarTextColor; }

	public int getTopBarBackgroundColor() { return topBarBackgroundColor; }
	public void setTopBarBackgroundColor(int topBarBackgroundColor) { this.topBarBackgroundColor = topBarBackgroundColor; }

	public int getSettingsBackgroundColor() { return settingsBackgroundColor; }
	public void setSettingsBackgroundColor(int settingsBackgroundColor) { this.settingsBackgroundColor = settingsBackgroundColor; }

	public int getSettingsHeadlineBackgroundColor() { return settingsHeadlineBackgroundColor; }
	public void setSettingsHeadlineBackgroundColor(int settingsHeadlineBackgroundColor) { this.settingsHeadlineBackgroundColor = settingsHeadlineBackgroundColor; }

	public int getSettingsHeadlineTitleColor() { return settingsHeadlineTitleColor; }
	public void setSettingsHeadlineTitleColor(int settingsHeadlineTitleColor) { this.settingsHeadlineTitleColor = settingsHeadlineTitleColor; }

	public int getSettingsTitleColor() { return settingsTitleColor; }
	public void setSettingsTitleColor(int settingsTitleColor) { this.settingsTitleColor = settingsTitleColor; }

	public int getSettingsSummaryColor() { return settingsSummaryColor; }
	public void setSettingsSummaryColor(int settingsSummaryColor) { this.settingsSummaryColor = settingsSummaryColor; }

	public boolean isSettingsHoloLightIcons() { return settingsHoloLightIcons; }
	public void setSettingsHoloLightIcons(boolean settingsHoloLightIcons) { this.settingsHoloLightIcons = settingsHoloLightIcons; }

	public int getSettingsCurrentScreenBackgroundColor() { return settingsCurrentScreenBackgroundColor; }
	public void setSettingsCurrentScreenBackgroundColor(int settingsCurrentScreenBackgroundColor) { this.settingsCurrentScreenBackgroundColor = settingsCurrentScreenBackgroundColor; }

	public int getSettingsCurrentScreenBoxColor() { return settingsCurrentScreenBoxColor; }
	public void setSettingsCurrentScreenBoxColor(int settingsCurrentScreenBoxColor) { this.settingsCurrentScreenBoxColor = settingsCurrentScreenBoxColor; }

	public int getSettingsCurrentScreenBoxTextColor() { return settingsCurrentScreenBoxTextColor; }
	public void setSettingsCurrentScreenBoxTextColor(int settingsCurrentScreenBoxTextColor) { this.settingsCurrentScreenBoxTextColor = settingsCurrentScreenBoxTextColor; }

	public int getDialogBackgroundColor() { return dialogBackgroundColor; }
	public void setDialogBackgroundColor(int dialogBackgroundColor) { this.dialogBackgroundColor = dialogBackgroundColor; }

	public int getDialogDividerColor() { return dialogDividerColor; }
	public void setDialogDividerColor(int dialogDividerColor) { this.dialogDividerColor = dialogDividerColor; }

	/**
	 * Float getters return the stored float unrounded. A caller that needs whole pixels must
	 * convert and round it, since 2.5f comes back as 2.5f.
	 */
	public float getDialogBackgroundRadius() { return dialogBackgroundRadius; }
	public void setDialogBackgroundRadius(float dialogBackgroundRadius) { this.dialogBackgroundRadius = dialogBackgroundRadius; }

	public int getDialogBackgroundShadowColor() { return dialogBackgroundShadowColor; }
	public void setDialogBackgroundShadowColor(int dialogBackgroundShadowColor) { this.dialogBackgroundShadowColor = dialogBackgroundShadowColor; }

	public int getDialogTextColor() { return dialogTextColor; }
	public void setDialogTextColor(int dialogTextColor) { this.dialogTextColor = dialogTextColor; }

	public boolean isDialogHoloLightDivider() { return dialogHoloLightDivider; }
	public void setDialogHoloLightDivider(boolean dialogHoloLightDivider) { this.dialogHoloLightDivider = dialogHoloLightDivider; }

	public int getDialogButtonBackgroundColor() { return dialogButtonBackgroundColor; }
	public void setDialogButtonBackgroundColor(int dialogButtonBackgroundColor) { this.dialogButtonBackgroundColor = dialogButtonBackgroundColor; }

	public int getDialogButtonBackgroundShadowColorUp() { return dialogButtonBackgroundShadowColorUp; }
	public void setDialogButtonBackgroundShadowColorUp(int dialogButtonBackgroundShadowColorUp) { this.dialogButtonBackgroundShadowColorUp = dialogButtonBackgroundShadowColorUp; }

	public int getDialogButtonBackgroundShadowColorDown() { return dialogButtonBackgroundShadowColorDown; }
	public void setDialogButtonBackgroundShadowColorDown(int dialogButtonBackgroundShadowColorDown) { this.dialogButtonBackgroundShadowColorDown = dialogButtonBackgroundShadowColorDown; }

	public int getDialogButtonTextColor() { return dialogButtonTextColor; }
	public void setDialogButtonTextColor(int dialogButtonTextColor) { this.dialogButtonTextColor = dialogButtonTextColor; }

	public float getDialogButtonRadius() { return dialogButtonRadius; }
	public void setDialogButtonRadius(float dialogButtonRadius) { this.dialogButtonRadius = dialogButtonRadius; }

	public int getRatingViewLeftPadding() { return ratingViewLeftPadding; }
	public void setRatingViewLeftPadding(int ratingViewLeftPadding) { this.ratingViewLeftPadding = ratingViewLeftPadding; }

	public int getRatingViewRightPadding() { return ratingViewRightPadding; }
	public void setRatingViewRightPadding(int ratingViewRightPadding) { this.ratingViewRightPadding = ratingViewRightPadding; }

	public int getRatingViewTopPadding() { return ratingViewTopPadding; }
	public void setRatingViewTopPadding(int ratingViewTopPadding) { this.ratingViewTopPadding = ratingViewTopPadding; }

	public int getRatingViewBottomPadding() { return ratingViewBottomPadding; }
	public void setRatingViewBottomPadding(int ratingViewBottomPadding) { this.ratingViewBottomPadding = ratingViewBottomPadding; }

	public int getRatingViewBackgroundColor() { return ratingViewBackgroundColor; }
	public void setRatingViewBackgroundColor(int ratingViewBackgroundColor) { this.ratingViewBackgroundColor = ratingViewBackgroundColor; }

	public int getButtonBorderColor() { return buttonBorderColor; }
	public void setButtonBorderColor(int buttonBorderColor) { this.buttonBorderColor = buttonBorderColor; }

	public int getButtonBorderSize() { return buttonBorderSize; }
	public void setButtonBorderSize(int buttonBorderSize) { this.buttonBorderSize = buttonBorderSize; }

	public int getButtonBottomMargin() { return buttonBottomMargin; }
	public void setButtonBottomMargin(int buttonBottomMargin) { this.buttonBottomMargin = buttonBottomMargin; }

	/**
	 * This radius is an int, unlike the float radii of the dialog, box, call, save and list header
	 * elements. A fractional value must therefore be rounded before it is stored here.
	 */
	public int getButtonCornersRadius() { return buttonCornersRadius; }
	public void setButtonCornersRadius(int buttonCornersRadius) { this.buttonCornersRadius = buttonCornersRadius; }

	public int getButtonGradientEndColor() { return buttonGradientEndColor; }
	public void setButtonGradientEndColor(int buttonGradientEndColor) { this.buttonGradientEndColor = buttonGradientEndColor; }

	public int getButtonGradientStartColor() { return buttonGradientStartColor; }
	public void setButtonGradientStartColor(int buttonGradientStartColor) { this.buttonGradientStartColor = buttonGradientStartColor; }

	public int getButtonHeight() { return buttonHeight; }
	public void setButtonHeight(int buttonHeight) { this.buttonHeight = buttonHeight; }

	public int getButtonShadowColor() { return buttonShadowColor; }
	public void setButtonShadowColor(int buttonShadowColor) { this.buttonShadowColor = buttonShadowColor; }

	/**
	 * The only float in the shared button group. The value passed is kept without rounding.
	 */
	public float getButtonShadowSize() { return buttonShadowSize; }
	public void setButtonShadowSize(float buttonShadowSize) { this.buttonShadowSize = buttonShadowSize; }

	public boolean isButtonTextBold() { return buttonTextBold; }
	public void setButtonTextBold(boolean buttonTextBold) { this.buttonTextBold = buttonTextBold; }

	public int getButtonTextColor() { return buttonTextColor; }
	public void setButtonTextColor(int buttonTextColor) { this.buttonTextColor = buttonTextColor; }

	public int getButtonTextSize() { return buttonTextSize; }
	public void setButtonTextSize(int buttonTextSize) { this.buttonTextSize = buttonTextSize; }

	public int getReviewTextTopPadding() { return reviewTextTopPadding; }
	public void setReviewTextTopPadding(int reviewTextTopPadding) { this.reviewTextTopPadding = reviewTextTopPadding; }

	public int getReviewTextLeftPadding() { return reviewTextLeftPadding; }
	public void setReviewTextLeftPadding(int reviewTextLeftPadding) { this.reviewTextLeftPadding = reviewTextLeftPadding; }

	public int getReviewBottomMargin() { return reviewBottomMargin; }
	public void setReviewBottomMargin(int reviewBottomMargin) { this.reviewBottomMargin = reviewBottomMargin; }

	public int getReviewBoxHeight() { return reviewBoxHeight; }
	public void setReviewBoxHeight(int reviewBoxHeight) { this.reviewBoxHeight = reviewBoxHeight; }

	public int getReviewTextSize() { return reviewTextSize; }
	public void setReviewTextSize(int reviewTextSize) { this.reviewTextSize = reviewTextSize; }

	public int getReviewBoxBorderSize() { return reviewBoxBorderSize; }
	public void setReviewBoxBorderSize(int reviewBoxBorderSize) { this.reviewBoxBorderSize = reviewBoxBorderSize; }

	public int getReviewBoxTextColor() { return reviewBoxTextColor; }
	public void setReviewBoxTextColor(int reviewBoxTextColor) { this.reviewBoxTextColor = reviewBoxTextColor; }

	public int getReviewBoxBackgroundColor() { return reviewBoxBackgroundColor; }
	public void setReviewBoxBackgroundColor(int reviewBoxBackgroundColor) { this.reviewBoxBackgroundColor = reviewBoxBackgroundColor; }

	public int getReviewBoxBorderColor() { return reviewBoxBorderColor; }
	public void setReviewBoxBorderColor(int reviewBoxBorderColor) { this.reviewBoxBorderColor = reviewBoxBorderColor; }

	public int getStarBarVerticalPadding() { return starBarVerticalPadding; }
	public void setStarBarVerticalPadding(int starBarVerticalPadding) { this.starBarVerticalPadding = starBarVerticalPadding; }

	public int getStarBarHorizontalPadding() { return starBarHorizontalPadding; }
	public void setStarBarHorizontalPadding(int starBarHorizontalPadding) { this.starBarHorizontalPadding = starBarHorizontalPadding; }

	public int getStarHeight() { return starHeight; }
	public void setStarHeight(int starHeight) { this.starHeight = starHeight; }

	public int getStarWidth() { return starWidth; }
	public void setStarWidth(int starWidth) { this.starWidth = starWidth; }

	public int getStarBarTextColor() { return starBarTextColor; }
	public void setStarBarTextColor(int starBarTextColor) { this.starBarTextColor = starBarTextColor; }

	public int getStarBarBackgroundColor() { return starBarBackgroundColor; }
	public void setStarBarBackgroundColor(int starBarBackgroundColor) { this.starBarBackgroundColor = starBarBackgroundColor; }

	/**
	 * The getter returns TOP for a fresh instance, because that is the field's initial value.
	 */
	public WicPosition getWicPosition() { return wicPosition; }
	/**
	 * The argument is stored unchanged. Passing null therefore replaces TOP with null, and
	 * getWicPosition then returns null.
	 */
	public void setWicPosition(WicPosition wicPosition) { this.wicPosition = wicPosition; }

	public int getWicTimeout() { return wicTimeout; }
	/**
	 * Stores any int, including 0 or a negative value, with no check.
	 */
	public void setWicTimeout(int wicTimeout) { this.wicTimeout = wicTimeout; }

	public boolean isWicSearchText() { return wicSearchText; }
	public void setWicSearchText(boolean wicSearchText) { this.wicSearchText = wicSearchText; }

	public int getIncomingBottomBarHeight() { return incomingBottomBarHeight; }
	public void setIncomingBottomBarHeight(int incomingBottomBarHeight) { this.incomingBottomBarHeight = incomingBottomBarHeight; }

	public int getIncomingBottomBarColor() { return incomingBottomBarColor; }
	public void setIncomingBottomBarColor(int incomingBottomBarColor) { this.incomingBottomBarColor = incomingBottomBarColor; }

	public int getIncomingBottomBarTopMargin() { return incomingBottomBarTopMargin; }
	public void setIncomingBottomBarTopMargin(int incomingBottomBarTopMargin) { this.incomingBottomBarTopMargin = incomingBottomBarTopMargin; }

	public boolean isIncomingBottomBarBold() { return incomingBottomBarBold; }
	public void setIncomingBottomBarBold(boolean incomingBottomBarBold) { this.incomingBottomBarBold = incomingBottomBarBold; }

	public int getIncomingBottomBarTextSize() { return incomingBottomBarTextSize; }
	public void setIncomingBottomBarTextSize(int incomingBottomBarTextSize) { this.incomingBottomBarTextSize = incomingBottomBarTextSize; }

	public int getIncomingBottomBarTextColor() { return incomingBottomBarTextColor; }
	public void setIncomingBottomBarTextColor(int incomingBottomBarTextColor) { this.incomingBottomBarTextColor = incomingBottomBarTextColor; }

	public boolean isIncomingNameBold() { return incomingNameBold; }
	public void setIncomingNameBold(boolean incomingNameBold) { this.incomingNameBold = incomingNameBold; }

	public int getIncomingNameTextSize() { return incomingNameTextSize; }
	public void setIncomingNameTextSize(int incomingNameTextSize) { this.incomingNameTextSize = incomingNameTextSize; }

	public int getIncomingNameTextColor() { return incomingNameTextColor; }
	public void setIncomingNameTextColor(int incomingNameTextColor) { this.incomingNameTextColor = incomingNameTextColor; }

	public int getContactImageBottomMargin() { return contactImageBottomMargin; }
	public void setContactImageBottomMargin(int contactImageBottomMargin) { this.contactImageBottomMargin = contactImageBottomMargin; }

	public int getContactImageTopMargin() { return contactImageTopMargin; }
	public void setContactImageTopMargin(int contactImageTopMargin) { this.contactImageTopMargin = contactImageTopMargin; }

	public int getContactImageHeight() { return contactImageHeight; }
	public void setContactImageHeight(int contactImageHeight) { this.contactImageHeight = contactImageHeight; }

	public int getContactImageWidth() { return contactImageWidth; }
	public void setContactImageWidth(int contactImageWidth) { this.contactImageWidth = contactImageWidth; }

	public int getContactImageLeftMargin() { return contactImageLeftMargin; }
	public void setContactImageLeftMargin(int contactImageLeftMargin) { this.contactImageLeftMargin = contactImageLeftMargin; }

	public int getLogoTopMargin() { return logoTopMargin; }
	public void setLogoTopMargin(int logoTopMargin) { this.logoTopMargin = logoTopMargin; }

	public int getLogoRightMargin() { return logoRightMargin; }
	public void setLogoRightMargin(int logoRightMargin) { this.logoRightMargin = logoRightMargin; }

	public int getLogoHeight() { return logoHeight; }
	public void setLogoHeight(int logoHeight) { this.logoHeight = logoHeight; }

	public int getLogoWidth() { return logoWidth; }
	public void setLogoWidth(int logoWidth) { this.logoWidth = logoWidth; }

	public int getSourceRightMargin() { return sourceRightMargin; }
	public void setSourceRightMargin(int sourceRightMargin) { this.sourceRightMargin = sourceRightMargin; }

	public int getSourceBottomMargin() { return sourceBottomMargin; }
	public void setSourceBottomMargin(int sourceBottomMargin) { this.sourceBottomMargin = sourceBottomMargin; }

	public boolean isSourceBold() { return sourceBold; }
	public void setSourceBold(boolean sourceBold) { this.sourceBold = sourceBold; }

	public int getSourceSize() { return sourceSize; }
	public void setSourceSize(int sourceSize) { this.sourceSize = sourceSize; }

	public int getSourceTextColor() { return sourceTextColor; }
	public void setSourceTextColor(int sourceTextColor) { this.sourceTextColor = sourceTextColor; }

	public int getAbResultBgColor() { return abResultBgColor; }
	public void setAbResultBgColor(int abResultBgColor) { this.abResultBgColor = abResultBgColor; }

	public int getEdgeStrokeColor() { return edgeStrokeColor; }
	public void setEdgeStrokeColor(int edgeStrokeColor) { this.edgeStrokeColor = edgeStrokeColor; }

	public int getBoxBgColor() { return boxBgColor; }
	public void setBoxBgColor(int boxBgColor) { this.boxBgColor = boxBgColor; }

	public int getEdgeStrokeWidth() { return edgeStrokeWidth; }
	public void setEdgeStrokeWidth(int edgeStrokeWidth) { this.edgeStrokeWidth = edgeStrokeWidth; }

	public float getBoxCornerRadius() { return boxCornerRadius; }
	public void setBoxCornerRadius(float boxCornerRadius) { this.boxCornerRadius = boxCornerRadius; }

	public int getNameColor() { return nameColor; }
	public void setNameColor(int nameColor) { this.nameColor = nameColor; }

	public int getAddressColor() { return addressColor; }
	public void setAddressColor(int addressColor) { this.addressColor = addressColor; }

	public int getPhoneColor() { return phoneColor; }
	public void setPhoneColor(int phoneColor) { this.phoneColor = phoneColor; }

	/**
	 * The call button's gradient ends are read and written separately. Reading the start colour
	 * tells nothing about the end colour.
	 */
	public int getCallButtonStartBgColor() { return callButtonStartBgColor; }
	public void setCallButtonStartBgColor(int callButtonStartBgColor) { this.callButtonStartBgColor = callButtonStartBgColor; }

	public int getCallButtonEndBgColor() { return callButtonEndBgColor; }
	public void setCallButtonEndBgColor(int callButtonEndBgColor) { this.callButtonEndBgColor = callButtonEndBgColor; }

	public int getCallButtonPressedStartBgColor() { return callButtonPressedStartBgColor; }
	public void setCallButtonPressedStartBgColor(int callButtonPressedStartBgColor) { this.callButtonPressedStartBgColor = callButtonPressedStartBgColor; }

	public int getCallButtonPressedEndBgColor() { return callButtonPressedEndBgColor; }
	public void setCallButtonPressedEndBgColor(int callButtonPressedEndBgColor) { this.callButtonPressedEndBgColor = callButtonPressedEndBgColor; }

	public int getCallButtonStrokeColor() { return callButtonStrokeColor; }
	public void setCallButtonStrokeColor(int callButtonStrokeColor) { this.callButtonStrokeColor = callButtonStrokeColor; }

	public int getCallButtonTextColor() { return callButtonTextColor; }
	public void setCallButtonTextColor(int callButtonTextColor) { this.callButtonTextColor = callButtonTextColor; }

	public int getCallButtonTextShadow() { return callButtonTextShadow; }
	public void setCallButtonTextShadow(int callButtonTextShadow) { this.callButtonTextShadow = callButtonTextShadow; }

	/**
	 * A float radius, so the value is returned exactly as it was set.
	 */
	public float getCallButtonRadius() { return callButtonRadius; }
	public void setCallButtonRadius(float callButtonRadius) { this.callButtonRadius = callButtonRadius; }

	/**
	 * The save button's accessors mirror the call button's but read and write separate fields.
	 */
	public int getSaveButtonStartBgColor() { return saveButtonStartBgColor; }
	public void setSaveButtonStartBgColor(int saveButtonStartBgColor) { this.saveButtonStartBgColor = saveButtonStartBgColor; }

	public int getSaveButtonEndBgColor() { return saveButtonEndBgColor; }
	public void setSaveButtonEndBgColor(int saveButtonEndBgColor) { this.saveButtonEndBgColor = saveButtonEndBgColor; }

	public int getSaveButtonPressedStartBgColor() { return saveButtonPressedStartBgColor; }
	public void setSaveButtonPressedStartBgColor(int saveButtonPressedStartBgColor) { this.saveButtonPressedStartBgColor = saveButtonPressedStartBgColor; }

	public int getSaveButtonPressedEndBgColor() { return saveButtonPressedEndBgColor; }
	public void setSaveButtonPressedEndBgColor(int saveButtonPressedEndBgColor) { this.saveButtonPressedEndBgColor = saveButtonPressedEndBgColor; }

	public int getSaveButtonStrokeColor() { return saveButtonStrokeColor; }
	public void setSaveButtonStrokeColor(int saveButtonStrokeColor) { this.saveButtonStrokeColor = saveButtonStrokeColor; }

	public int getSaveButtonTextColor() { return saveButtonTextColor; }
	public void setSaveButtonTextColor(int saveButtonTextColor) { this.saveButtonTextColor = saveButtonTextColor; }

	public int getSaveButtonTextShadow() { return saveButtonTextShadow; }
	public void setSaveButtonTextShadow(int saveButtonTextShadow) { this.saveButtonTextShadow = saveButtonTextShadow; }

	public float getSaveButtonRadius() { return saveButtonRadius; }
	public void setSaveButtonRadius(float saveButtonRadius) { this.saveButtonRadius = saveButtonRadius; }

	/**
	 * The top and bottom header colours are independent. Leaving bottom unset keeps it at 0
	 * whatever top holds.
	 */
	public int getListHeaderBgColorTop() { return listHeaderBgColorTop; }
	public void setListHeaderBgColorTop(int listHeaderBgColorTop) { this.listHeaderBgColorTop = listHeaderBgColorTop; }

	public int getListHeaderBgColorBottom() { return listHeaderBgColorBottom; }
	public void setListHeaderBgColorBottom(int listHeaderBgColorBottom) { this.listHeaderBgColorBottom = listHeaderBgColorBottom; }

	public int getListHeaderTextColor() { return listHeaderTextColor; }
	public void setListHeaderTextColor(int listHeaderTextColor) { this.listHeaderTextColor = listHeaderTextColor; }

	public int getListHeaderStrokeColor() { return listHeaderStrokeColor; }
	public void setListHeaderStrokeColor(int listHeaderStrokeColor) { this.listHeaderStrokeColor = listHeaderStrokeColor; }

	/**
	 * Returns the list header's float stroke radius unrounded.
	 */
	public float getListHeaderStrokeRadius() { return listHeaderStrokeRadius; }
	public void setListHeaderStrokeRadius(float listHeaderStrokeRadius) { this.listHeaderStrokeRadius = listHeaderStrokeRadius; }

	public int getListHeaderTextSize() { return listHeaderTextSize; }
	public void setListHeaderTextSize(int listHeaderTextSize) { this.listHeaderTextSize = listHeaderTextSize; }

	public boolean isListHeaderTextBold() { return listHeaderTextBold; }
	public void setListHeaderTextBold(boolean listHeaderTextBold) { this.listHeaderTextBold = listHeaderTextBold; }

	/**
	 * headerViewBg holds a packed ARGB colour like the other colour ints and starts at 0, which is
	 * transparent.
	 */
	public int getHeaderViewBg() { return headerViewBg; }
	public void setHeaderViewBg(int headerViewBg) { this.headerViewBg = headerViewBg; }

	public int getHeaderViewTextColor() { return headerViewTextColor; }
	public void setHeaderViewTextColor(int headerViewTextColor) { this.headerViewTextColor = headerViewTextColor; }

	public int getHeaderViewShadowColor() { return headerViewShadowColor; }
	/**
	 * The last setter, like every other, overwrites only its own field and leaves the rest of the
	 * instance untouched.
	 */
	public void setHeaderViewShadowColor(int headerViewShadowColor) { this.headerViewShadowColor = headerViewShadowColor; }
}
