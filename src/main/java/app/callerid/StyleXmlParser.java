/*
 * Reads a styling XML document from an in-memory byte stream and copies its attribute values onto
 * a StyleConfig given at construction, which is the only state the class holds and where callers
 * find the results. parse wraps the bytes in a namespace-aware pull parser and hands it to
 * parseAttributes. That method steps through the events and, on each start tag named enabledviews,
 * topbar, settings, dialog, review, incoming_call or after_call, reads a fixed list of attributes
 * by namespace URI and local name and calls the matching setters in source order. Booleans, colors
 * and numbers follow different rules for absent values, so whether an element is applied in full
 * depends on which required numbers it supplies. Because everything is written in place, values
 * from earlier elements, earlier parses or the caller's own setup stay unless an element
 * overwrites them.
 */
package app.callerid;

import android.graphics.Color;

import com.calldorado.android.StyleConfig;
import com.calldorado.android.WicPosition;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parser for XML-Styling files
 */
public final class StyleXmlParser
{
    /**
     * Tag passed to every Logger call in this class; it is the simple name of StyleConfig, so
     * these messages appear in the log under that class name rather than under the parser's own.
     */
    private static final String logTag = StyleConfig.class.getSimpleName();

    /**
     * Target of every setter call made while parsing. It is assigned only in the constructor and
     * mutated in place, so whatever the caller stored on it beforehand survives wherever the XML
     * leaves a color out, and all parsed values are visible to anyone else holding the same
     * object.
     */
    private StyleConfig styleConfig;

    /**
     * Keeps the caller's configuration object by reference, so the caller sees each change parse
     * makes. A null here is not checked. It would only surface as a NullPointerException on the
     * first setter of a recognised element, which the per-element catch in parseAttributes logs
     * before it moves on.
     */
    public StyleXmlParser(StyleConfig styleConfig)
    {
        this.styleConfig = styleConfig;
    }

    /**
     * Parses one style document held in memory. Failures while building or configuring the parser
     * are printed and swallowed, and failures during the walk are handled inside parseAttributes,
     * so no checked exception reaches the caller. The stream is closed on every path, so it cannot
     * be read again after this call.
     */
    public List parse(final ByteArrayInputStream data)
    {
        try
        {
            // newInstance locates an XmlPull implementation at run time. If none can be created it
            // throws XmlPullParserException, which the catch below prints before the finally block
            // closes the stream.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Set on the factory before newPullParser so the created parser resolves namespaces.
            // Every lookup below passes a namespace URI plus a local name, and those lookups only
            // match prefixed attributes when namespace processing is on.
            factory.setNamespaceAware(true);
            final XmlPullParser xpp = factory.newPullParser();
            // The bytes are read as UTF-8 and are consumed lazily as parseAttributes pulls events.
            // The stream therefore has to stay open until that call returns, which the ordering
            // with the finally block guarantees.
            xpp.setInput(data, "UTF-8");
            // Performs the whole walk and writes into styleConfig. It returns only after the end
            // of the document, or after a parser, I/O or null-pointer error raised outside an
            // element's own handling.
            parseAttributes(xpp);

        }
        catch (XmlPullParserException e)
        {
            // Reached only for failures while creating or configuring the parser, because
            // parseAttributes catches its own parser errors. In that case nothing has been written
            // to styleConfig.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // Runs after both success and failure, so the stream is closed once parse returns;
                // an IOException from closing is only printed.
                data.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Walks through the style XML and, for each recognised start tag, reads its attributes into the style
     * configuration. Colors that are missing or empty keep their current value.
     * <p>
     * An error inside one element is logged and parsing goes on with the next event; parser and I/O errors
     * end parsing.
     *
     * @param xpp Pullparser
     */

    private void parseAttributes(XmlPullParser xpp)
    {

        // Starts at -1, which is not END_DOCUMENT, so the loop body runs at least once. The first
        // statement of the body replaces it with the real event type before it is used as an index
        // into TYPES.
        int event = -1;

        // The condition tests the type read at the top of the previous pass, not the one next()
        // has just moved to. The END_DOCUMENT event is therefore handled by one more pass that
        // reads it, logs it, matches no branch and calls next() again before the loop stops. For
        // the document <a/> the passes see START_DOCUMENT, START_TAG, END_TAG and END_DOCUMENT in
        // that order.
        while (event != XmlPullParser.END_DOCUMENT)
        {
            try
            {
                // Reads the current event without advancing. Advancing happens only at the bottom
                // through next(), so a START_TAG is handled while the parser still sits on it and
                // its attributes can be read.
                event = xpp.getEventType();
                // TYPES maps an event constant to its printable name, so START_TAG is logged as
                // "START_TAG". The index is always a real type because event was assigned on the
                // line above.
                Logger.debug(logTag, "EVENT_TYPE:" + XmlPullParser.TYPES[event]);
                // Attributes exist only on start tags. Text, end tags and every other event fall
                // straight through to next() without touching styleConfig.
                if (event == XmlPullParser.START_TAG)
                {

                    // Wraps the handling of a single element. NumberFormatException from
                    // Integer.parseInt, NullPointerException from Float.parseFloat on a missing
                    // attribute, and IllegalArgumentException from Color.parseColor or
                    // WicPosition.valueOf all end that element at the failing attribute.
                    // Attributes already set stay applied, and those after it keep their previous
                    // values.
                    try
                    {
                        // Local name of the start tag, without any namespace prefix because
                        // namespace processing is on. The string comparisons that follow are
                        // case-sensitive, so "TopBar" matches nothing.
                        String element = xpp.getName();
                        Logger.debug(logTag, "ELEMENT:" + element);
                        // enabledviews
                        {
                            // The blocks below are separate if statements rather than an else-if
                            // chain. Since a tag has one name, at most one of them runs per start
                            // tag, and an unrecognised name runs none of them.
                            if ("enabledviews".equals(element))
                            {


                                // Each flag in this element goes through Boolean.parseBoolean,
                                // which gives true only for "true" in any letter case. "TRUE"
                                // gives true and "yes" gives false, and an absent attribute yields
                                // null and so false. A present enabledviews element therefore
                                // switches off every view it does not explicitly mark as true.
                                styleConfig.setWicEnabled(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/enabledviews/", "wic")));
                                // The log reads the value back through the getter, so it shows
                                // what StyleConfig holds after the setter rather than the raw
                                // attribute text.
                                Logger.info(logTag, "wic: " + styleConfig.isWicEnabled());

                                // The eight flags come in pairs: a view and the same view inside
                                // contacts. Each member of a pair is read on its own, so enabling
                                // a view does not enable its in-contacts variant.
                                styleConfig.setWicInContactsEnabled(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/enabledviews/", "wic_in_contacts")));
                                Logger.info(logTag, "wicInContacts: " + styleConfig.isWicInContactsEnabled());

                                styleConfig.setRedialEnabled(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/enabledviews/", "redial")));
                                Logger.info(logTag, "redial: " + styleConfig.isRedialEnabled());

                                styleConfig.setRedialInContactsEnabled(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/enabledviews/", "redial_in_contacts")));
                                Logger.info(logTag, "redialInContacts: " + styleConfig.isRedialInContactsEnabled());

                                styleConfig.setMissedCallEnabled(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/enabledviews/", "missed_call")));
                                Logger.info(logTag, "missedCall: " + styleConfig.isMissedCallEnabled());

                                styleConfig.setMissedCallInContactsEnabled(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/enabledviews/", "missed_call_in_contacts")));
                                Logger.info(logTag, "missedCallInContacts: " + styleConfig.isMissedCallInContactsEnabled());

                                styleConfig.setCompletedCallEnabled(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/enabledviews/", "completed_call")));
                                Logger.info(logTag, "completedCall: " + styleConfig.isCompletedCallEnabled());

                                styleConfig.setCompletedCallInContactsEnabled(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/enabledviews/", "completed_call_in_contacts")));
                                Logger.info(logTag, "completedCallInContacts: " + styleConfig.isCompletedCallInContactsEnabled());
                            }
                        }
                        // topbar
                        {

                            if ("topbar".equals(element))
                            {
                                // container is reused for every string attribute of this element.
                                // Each read replaces its previous value before that value is
                                // tested.
                                String container = xpp.getAttributeValue("http://schemas.ciamedia.com/topbar/", "useIcon");

                                // Unlike the other flags, useIcon defaults to true when the
                                // attribute is absent. A present value still goes through
                                // parseBoolean, so useIcon="no" or an empty useIcon turns the logo
                                // off.
                                if (container != null)
                                {
                                    styleConfig.setUseLogo(Boolean.parseBoolean(container));
                                }
                                else
                                {
                                    styleConfig.setUseLogo(true);
                                }
                                Logger.debug(logTag, "setUseLogo:" + styleConfig.isUseLogo());

                                // holoLightIcons and closeIcon have no such default and are set to
                                // false when absent.
                                styleConfig.setTopBarHoloLightIcons(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/topbar/", "holoLightIcons")));
                                Logger.debug(logTag, "topBarHoloLightIcons:" + styleConfig.isTopBarHoloLightIcons());

                                styleConfig.setTopBarCloseIcon(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/topbar/", "closeIcon")));
                                Logger.debug(logTag, "topBarCloseIcon:" + styleConfig.isTopBarCloseIcon());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/topbar/", "color");

                                // Color.parseColor accepts #RRGGBB, #AARRGGBB or a color name. For
                                // example "#FF0000" gets full alpha and becomes the ARGB int
                                // 0xFFFF0000, logged as -65536. "FF0000" without the hash is not a
                                // known name, so it throws and ends the element with bgColor
                                // unread.
                                styleConfig.setTopBarTextColor((container == null) || container.isEmpty() ? styleConfig.getTopBarTextColor() : Color.parseColor(container));
                                Logger.debug(logTag, "topBarTextColor:" + styleConfig.getTopBarTextColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/topbar/", "bgColor");

                                // Applied after the text color, so a malformed bgColor leaves the
                                // newly parsed text color in place and the background at its
                                // previous value.
                                styleConfig.setTopBarBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getTopBarBackgroundColor() : Color.parseColor(container));
                                Logger.debug(logTag, "topBarBackgroungColor:" + styleConfig.getTopBarBackgroundColor());
                            }
                        }
                        // settings
                        {
                            if ("settings".equals(element))
                            {
                                // Every attribute of settings lives under the namespace ending in
                                // /settings/. Its eight colors and one flag all tolerate absence,
                                // so only a malformed color can stop this element early.
                                String container = xpp.getAttributeValue("http://schemas.ciamedia.com/settings/", "settingsBackgroundColor");

                                styleConfig.setSettingsBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getSettingsBackgroundColor() : Color.parseColor(container));
                                Logger.debug(logTag, "settingsBackgroundColor:" + styleConfig.getSettingsBackgroundColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/settings/", "settingsHeadlineBackgroundColor");

                                // The setter call wraps across lines but follows the same
                                // keep-or-parse rule as the other colors.
                                styleConfig.setSettingsHeadlineBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getSettingsHeadlineBackgroundColor() : Color.parseColor
                                        (container));
                                Logger.debug(logTag, "settingsHeadlineBackgroundColor:" + styleConfig.getSettingsHeadlineBackgroundColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/settings/", "settingsHeadlineTitleColor");

                                styleConfig.setSettingsHeadlineTitleColor((container == null) || container.isEmpty() ? styleConfig.getSettingsHeadlineTitleColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "settingsHeadlineTitleColor:" + styleConfig.getSettingsHeadlineTitleColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/settings/", "settingsTitleColor");

                                styleConfig.setSettingsTitleColor((container == null) || container.isEmpty() ? styleConfig.getSettingsTitleColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "settingsTitleColor:" + styleConfig.getSettingsTitleColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/settings/", "settingsSummaryColor");

                                styleConfig.setSettingsSummaryColor((container == null) || container.isEmpty() ? styleConfig.getSettingsSummaryColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "settingsSummaryColor:" + styleConfig.getSettingsSummaryColor());

                                // The flag sits between the colors. If any of the five colors
                                // before it is malformed, this flag and the three later colors are
                                // not updated at all, rather than the flag falling back to false.
                                styleConfig.setSettingsHoloLightIcons(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/settings/",
                                        "settingsHoloLightIcons")));
                                Logger.debug(logTag, "settingsHoloLightIcons:" + styleConfig.isSettingsHoloLightIcons());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/settings/", "settingsCurrentScreenBackgroundColor");

                                styleConfig.setSettingsCurrentScreenBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getSettingsCurrentScreenBackgroundColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "settingsCurrentScreenBackgroundColor:" + styleConfig.getSettingsCurrentScreenBackgroundColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/settings/", "settingsCurrentScreenBoxColor");

                                styleConfig.setSettingsCurrentScreenBoxColor((container == null) || container.isEmpty() ? styleConfig.getSettingsCurrentScreenBoxColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "settingsCurrentScreenBoxColor:" + styleConfig.getSettingsCurrentScreenBoxColor());

                                // The namespace URI and local name are split over two lines; the
                                // lookup is still exact on both parts.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/settings/",
                                        "settingsCurrentScreenBoxTextColor");

                                styleConfig.setSettingsCurrentScreenBoxTextColor((container == null) || container.isEmpty() ? styleConfig.getSettingsCurrentScreenBoxTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "settingsCurrentScreenBoxTextColor:" + styleConfig.getSettingsCurrentScreenBoxTextColor());
                            }
                        }
                        //dialog
                        {
                            if ("dialog".equals(element))
                            {
                                // dialog mixes two namespaces. The first attributes use the one
                                // ending in /dialog/, and from dialogbuttonBackgroundColor on they
                                // use the one ending in /dialogbutton/, so the XML has to declare
                                // both on this one element.
                                String container = xpp.getAttributeValue("http://schemas.ciamedia.com/dialog/", "dialogBackgroundColor");
                                styleConfig.setDialogBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getDialogBackgroundColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "dialogBackgroundColor:" + styleConfig.getDialogBackgroundColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/dialog/", "dialogDividerColor");
                                styleConfig.setDialogDividerColor((container == null) || container.isEmpty() ? styleConfig.getDialogDividerColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "dialogDividerColor:" + styleConfig.getDialogDividerColor());

                                // The radius has no fallback. Float.parseFloat throws
                                // NullPointerException when dialogBackgroundRadius is absent, and
                                // the per-element catch then leaves the shadow color, text color,
                                // divider flag and every button setting untouched. Values such as
                                // "8" and "8.5" are both accepted.
                                styleConfig.setDialogBackgroundRadius(Float.parseFloat(xpp.getAttributeValue("http://schemas.ciamedia.com/dialog/", "dialogBackgroundRadius")));
                                Logger.debug(logTag, "dialogBackgroundRadius:" + styleConfig.getDialogBackgroundRadius());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/dialog/", "dialogBackgroundShadowColor");
                                styleConfig.setDialogBackgroundShadowColor((container == null) || container.isEmpty() ? styleConfig.getDialogBackgroundShadowColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "dialogBackgroundShadowColor:" + styleConfig.getDialogBackgroundShadowColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/dialog/", "dialogTextColor");
                                styleConfig.setDialogTextColor((container == null) || container.isEmpty() ? styleConfig.getDialogTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "dialogTextColor:" + styleConfig.getDialogTextColor());

                                // An absent dialogHoloLightDivider is set to false, not left
                                // unchanged.
                                styleConfig.setDialogHoloLightDivider(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/dialog/",
                                        "dialogHoloLightDivider")));
                                Logger.debug(logTag, "dialogHoloLightDivider:" + styleConfig.isDialogHoloLightDivider());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/dialogbutton/", "dialogbuttonBackgroundColor");
                                styleConfig.setDialogButtonBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getDialogButtonBackgroundColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "dialogbuttonBackgroundColor:" + styleConfig.getDialogButtonBackgroundColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/dialogbutton/",
                                        "dialogbuttonBackgroundShadowColorUp");
                                // The Up and Down shadow colors are separate attributes, and each
                                // keeps its own current value when omitted.
                                styleConfig.setDialogButtonBackgroundShadowColorUp((container == null) || container.isEmpty() ? styleConfig.getDialogButtonBackgroundShadowColorUp() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "dialogbuttonBackgroundShadowColorUp:" + styleConfig.getDialogButtonBackgroundShadowColorUp());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/dialogbutton/",
                                        "dialogbuttonBackgroundShadowColorDown");
                                styleConfig.setDialogButtonBackgroundShadowColorDown((container == null) || container.isEmpty() ? styleConfig.getDialogButtonBackgroundShadowColorDown() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "dialogbuttonBackgroundShadowColorDown:" + styleConfig.getDialogButtonBackgroundShadowColorDown());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/dialogbutton/", "dialogbuttonTextColor");
                                styleConfig.setDialogButtonTextColor((container == null) || container.isEmpty() ? styleConfig.getDialogButtonTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "dialogbuttonTextColor:" + styleConfig.getDialogButtonTextColor());

                                // Last in the element, so a missing dialogbuttonRadius loses only
                                // this value; everything before it has already been stored.
                                styleConfig.setDialogButtonRadius(Float.parseFloat(xpp.getAttributeValue("http://schemas.ciamedia.com/dialogbutton/",
                                        "dialogbuttonRadius")));
                                Logger.debug(logTag, "dialogbuttonRadius:" + styleConfig.getDialogButtonRadius());
                            }
                        }
                        //review
                        {
                            if ("review".equals(element))
                            {

                                // review opens with four required integers from the namespace
                                // ending in /layout/. Integer.parseInt throws for a missing
                                // attribute, for an empty string and for a decimal such as "4.5",
                                // so any of these here leaves the whole element unapplied. A sign
                                // is allowed, so "-3" gives -3.
                                styleConfig.setRatingViewLeftPadding(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/layout/",
                                        "ratingViewLeftPadding")));
                                Logger.debug(logTag, "ratingViewLeftPadding:" + styleConfig.getRatingViewLeftPadding());

                                styleConfig.setRatingViewRightPadding(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/layout/",
                                        "ratingViewRightPadding")));
                                Logger.debug(logTag, "ratingViewRightPadding:" + styleConfig.getRatingViewRightPadding());

                                styleConfig.setRatingViewTopPadding(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/layout/",
                                        "ratingViewTopPadding")));
                                Logger.debug(logTag, "ratingViewTopPadding:" + styleConfig.getRatingViewTopPadding());

                                styleConfig.setRatingViewBottomPadding(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/layout/",
                                        "ratingViewBottomPadding")));
                                Logger.debug(logTag, "ratingViewBottomPadding:" + styleConfig.getRatingViewBottomPadding());

                                // ratingViewBackgroundColor is the first attribute of this element
                                // that may be left out.
                                String container = xpp.getAttributeValue("http://schemas.ciamedia.com/layout/",
                                        "ratingViewBackgroundColor");
                                styleConfig.setRatingViewBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getRatingViewBackgroundColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "ratingViewBackgroundColor:" + styleConfig.getRatingViewBackgroundColor());

                                // From here the namespace ending in /button/ is used. Colors,
                                // integer sizes and one float alternate, so the required numbers
                                // act as checkpoints: attributes are stored in source order up to
                                // the first missing or malformed number.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/button/",
                                        "buttonBorderColor");

                                styleConfig.setButtonBorderColor((container == null) || container.isEmpty() ? styleConfig.getButtonBorderColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "buttonBorderColor:" + styleConfig.getButtonBorderColor());

                                // buttonBorderSize, buttonBottomMargin and buttonCornersRadius are
                                // all integers, so a unit suffix such as "2dp" makes parseInt
                                // throw.
                                styleConfig.setButtonBorderSize(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/button/",
                                        "buttonBorderSize")));
                                Logger.debug(logTag, "buttonBorderSize:" + styleConfig.getButtonBorderSize());

                                styleConfig.setButtonBottomMargin(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/button/",
                                        "buttonBottomMargin")));
                                Logger.debug(logTag, "buttonBottomMargin:" + styleConfig.getButtonBottomMargin());

                                styleConfig.setButtonCornersRadius(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/button/",
                                        "buttonCornersRadius")));
                                Logger.debug(logTag, "buttonCornersRadius:" + styleConfig.getButtonCornersRadius());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/button/",
                                        "buttonGradientEndColor");

                                styleConfig.setButtonGradientEndColor((container == null) || container.isEmpty() ? styleConfig.getButtonGradientEndColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "buttonGradientEndColor:" + styleConfig.getButtonGradientEndColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/button/",
                                        "buttonGradientStartColor");

                                styleConfig.setButtonGradientStartColor((container == null) || container.isEmpty() ? styleConfig.getButtonGradientStartColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "buttonGradientStartColor:" + styleConfig.getButtonGradientStartColor());

                                // buttonHeight is required even when the gradient colors before it
                                // were omitted.
                                styleConfig.setButtonHeight(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/button/", "buttonHeight")));
                                Logger.debug(logTag, "buttonHeight:" + styleConfig.getButtonHeight());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/button/", "buttonShadowColor");

                                styleConfig.setButtonShadowColor((container == null) || container.isEmpty() ? styleConfig.getButtonShadowColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "buttonShadowColor:" + styleConfig.getButtonShadowColor());

                                // Parsed as a float, so a fractional value like "1.5" is accepted
                                // here although the neighbouring sizes must be integers.
                                styleConfig.setButtonShadowSize(Float.parseFloat(xpp.getAttributeValue("http://schemas.ciamedia.com/button/", "buttonShadowSize")));
                                Logger.debug(logTag, "buttonShadowSize:" + styleConfig.getButtonShadowSize());

                                // An absent buttonTextBold is set to false.
                                styleConfig.setButtonTextBold(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/button/",
                                        "buttonTextBold")));
                                Logger.debug(logTag, "buttonTextBold:" + styleConfig.isButtonTextBold());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/button/", "buttonTextColor");

                                styleConfig.setButtonTextColor((container == null) || container.isEmpty() ? styleConfig.getButtonTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "buttonTextColor:" + styleConfig.getButtonTextColor());

                                // buttonTextSize must be a plain integer; "14sp" fails, which
                                // stops the element before any reviewbox or starbox value is read.
                                styleConfig.setButtonTextSize(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/button/", "buttonTextSize")));
                                Logger.debug(logTag, "buttonTextSize:" + styleConfig.getButtonTextSize());


                                // The six reviewbox integers are stored without log lines, so
                                // their values do not appear in debug output. A failure among them
                                // still shows through the error message logged by the catch.
                                styleConfig.setReviewTextTopPadding(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/",
                                        "reviewTextTopPadding")));

                                styleConfig.setReviewTextLeftPadding(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/",
                                        "reviewTextLeftPadding")));

                                styleConfig.setReviewBottomMargin(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/",
                                        "reviewBottomMargin")));

                                styleConfig.setReviewBoxHeight(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/",
                                        "reviewBoxHeight")));

                                styleConfig.setReviewTextSize(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/",
                                        "reviewTextSize")));

                                styleConfig.setReviewBoxBorderSize(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/",
                                        "reviewBoxBorderSize")));

                                // The three reviewbox colors come after those integers and are
                                // reached only when all six integers have parsed.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/", "reviewBoxTextColor");

                                styleConfig.setReviewBoxTextColor((container == null) || container.isEmpty() ? styleConfig.getReviewBoxTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "reviewBoxTextColor:" + styleConfig.getReviewBoxTextColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/", "reviewBoxBackgroundColor");

                                styleConfig.setReviewBoxBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getReviewBoxBackgroundColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "reviewBoxBackgroundColor:" + styleConfig.getReviewBoxBackgroundColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/reviewbox/", "reviewBoxBorderColor");

                                styleConfig.setReviewBoxBorderColor((container == null) || container.isEmpty() ? styleConfig.getReviewBoxBorderColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "reviewBoxBorderColor:" + styleConfig.getReviewBoxBorderColor());


                                // The four starbox dimensions are likewise required and unlogged,
                                // and the two star bar colors after them close the element.
                                styleConfig.setStarBarVerticalPadding(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/starbox/",
                                        "starBarVerticalPadding")));

                                styleConfig.setStarBarHorizontalPadding(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/starbox/",
                                        "starBarHorizontalPadding")));

                                styleConfig.setStarHeight(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/starbox/",
                                        "starHeight")));

                                styleConfig.setStarWidth(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/starbox/",
                                        "starWidth")));

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/starbox/", "starBarTextColor");

                                styleConfig.setStarBarTextColor((container == null) || container.isEmpty() ? styleConfig.getStarBarTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "starBarTextColor:" + styleConfig.getStarBarTextColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/starbox/", "starBarBackgroundColor");

                                styleConfig.setStarBarBackgroundColor((container == null) || container.isEmpty() ? styleConfig.getStarBarBackgroundColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "starBarBackgroundColor:" + styleConfig.getStarBarBackgroundColor());

                            }
                        }
                        //incoming_call (wic)
                        {
                            if ("incoming_call".equals(element))
                            {
                                // position is upper-cased before the enum lookup, so "top" and
                                // "Top" both become "TOP". WicPosition.valueOf then needs an exact
                                // constant name and throws IllegalArgumentException otherwise. A
                                // null or empty value keeps the current position, because the
                                // empty string stays empty after upper-casing.
                                String container = xpp.getAttributeValue("http://schemas.ciamedia.com/wic/", "position");

                                if (container != null)
                                {
                                    container = container.toUpperCase();
                                }

                                styleConfig.setWicPosition(container == null || container.isEmpty() ? styleConfig.getWicPosition() : WicPosition
                                        .valueOf(container));
                                Logger.debug(logTag, "wicPosition:" + styleConfig.getWicPosition().name());

                                // timeout is required. A missing value stops the element before
                                // any bottom bar, caller name, contact image, logo or source text
                                // setting is read.
                                styleConfig.setWicTimeout(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/wic/", "timeout")));
                                Logger.debug(logTag, "wicTimeout:" + styleConfig.getWicTimeout());

                                styleConfig.setWicSearchText(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/wic/",
                                        "searchText")));
                                Logger.debug(logTag, "wicSearchText:" + styleConfig.isWicSearchText());

                                // From here several namespaces reuse the same local names, such as
                                // height, color, textSize, isBold and topMargin, and only the
                                // namespace URI tells them apart. height under /bottombar/ sets
                                // the bottom bar height, while height under /toprightimage/ sets
                                // the logo height.
                                styleConfig.setIncomingBottomBarHeight(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/bottombar/",
                                        "height")));
                                Logger.debug(logTag, "incoming_bbar_height:" + styleConfig.getIncomingBottomBarHeight());

                                // color under /bottombar/ is optional and keeps the current bottom
                                // bar color when absent.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/bottombar/", "color");

                                styleConfig.setIncomingBottomBarColor((container == null) || container.isEmpty() ? styleConfig.getIncomingBottomBarColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "incoming_bbar_color:" + styleConfig.getIncomingBottomBarColor());

                                // topMargin, isBold, textSize and textColor from the namespace
                                // ending in /callerdescription/ all go to the incoming bottom bar
                                // setters.
                                styleConfig.setIncomingBottomBarTopMargin(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/callerdescription/",
                                        "topMargin")));
                                Logger.debug(logTag, "incoming_bbar_topMargin:" + styleConfig.getIncomingBottomBarTopMargin());

                                styleConfig.setIncomingBottomBarBold(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/callerdescription/",
                                        "isBold")));
                                Logger.debug(logTag, "incoming_bbar_isBold:" + styleConfig.isIncomingBottomBarBold());

                                styleConfig.setIncomingBottomBarTextSize(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/callerdescription/",
                                        "textSize")));
                                Logger.debug(logTag, "incoming_bbar_textSize:" + styleConfig.getIncomingBottomBarTextSize());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callerdescription/", "textColor");

                                styleConfig.setIncomingBottomBarTextColor((container == null) || container.isEmpty() ? styleConfig.getIncomingBottomBarTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "incoming_bbar_textColor:" + styleConfig.getIncomingBottomBarTextColor());

                                // The same three local names under /callername/ set the caller
                                // name style; isBold falls back to false when absent.
                                styleConfig.setIncomingNameBold(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/callername/",
                                        "isBold")));
                                Logger.debug(logTag, "incoming_name_isBold:" + styleConfig.isIncomingNameBold());

                                styleConfig.setIncomingNameTextSize(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/callername/",
                                        "textSize")));
                                Logger.debug(logTag, "incoming_name_textSize:" + styleConfig.getIncomingNameTextSize());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callername/", "textColor");

                                styleConfig.setIncomingNameTextColor((container == null) || container.isEmpty() ? styleConfig.getIncomingNameTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "incoming_name_textColor:" + styleConfig.getIncomingNameTextColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/contactimage/",
                                        "contactImageBottomMargin");

                                // The five contactimage values are the only integers in this file
                                // with defaults. A missing attribute is replaced by a literal
                                // string before parsing, so contactImageBottomMargin becomes 20
                                // when absent. An empty attribute is not covered, because only
                                // null is replaced, and "" makes parseInt throw.
                                styleConfig.setContactImageBottomMargin(Integer.parseInt(container == null ? "20" : container));
                                Logger.debug(logTag, "contactImageBottomMargin:" + styleConfig.getContactImageBottomMargin());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/contactimage/", "contactImageTopMargin");

                                styleConfig.setContactImageTopMargin(Integer.parseInt(container == null ? "20" : container));
                                Logger.debug(logTag, "contactImageTopMargin:" + styleConfig.getContactImageTopMargin());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/contactimage/", "contactImageHeight");

                                // Height and width both default to 64 and are independent.
                                // Supplying only contactImageHeight="80" stores a height of 80 and
                                // a width of 64.
                                styleConfig.setContactImageHeight(Integer.parseInt(container == null ? "64" : container));
                                Logger.debug(logTag, "contactImageHeight:" + styleConfig.getContactImageHeight());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/contactimage/", "contactImageWidth");

                                styleConfig.setContactImageWidth(Integer.parseInt(container == null ? "64" : container));
                                Logger.debug(logTag, "contactImageWidth:" + styleConfig.getContactImageWidth());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/contactimage/", "contactImageLeftMargin");

                                // The left margin defaults to 15 when absent, after which the logo
                                // values below begin.
                                styleConfig.setContactImageLeftMargin(Integer.parseInt(container == null ? "15" : container));
                                Logger.debug(logTag, "contactImageLeftMargin:" + styleConfig.getContactImageLeftMargin());

                                // The four logo values under /toprightimage/ have no default and
                                // are each required.
                                styleConfig.setLogoTopMargin(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/toprightimage/",
                                        "topMargin")));
                                Logger.debug(logTag, "logoTopMargin:" + styleConfig.getLogoTopMargin());

                                styleConfig.setLogoRightMargin(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/toprightimage/",
                                        "rightMargin")));
                                Logger.debug(logTag, "logoRightMargin:" + styleConfig.getLogoRightMargin());

                                styleConfig.setLogoHeight(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/toprightimage/", "height")));
                                Logger.debug(logTag, "logoHeight:" + styleConfig.getLogoHeight());

                                styleConfig.setLogoWidth(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/toprightimage/",
                                        "width")));
                                Logger.debug(logTag, "logoWidth:" + styleConfig.getLogoWidth());

                                // The lookup uses the local name rigthMargin exactly as written.
                                // An attribute with any other name is not found, so the value is
                                // null and parseInt throws, which stops the element before
                                // bottomMargin, isBold, size and textColor are read.
                                styleConfig.setSourceRightMargin(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/sourcetext/",
                                        "rigthMargin")));
                                Logger.debug(logTag, "sourceRigthMargin:" + styleConfig.getSourceRightMargin());

                                styleConfig.setSourceBottomMargin(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/sourcetext/",
                                        "bottomMargin")));
                                Logger.debug(logTag, "sourceBottomMargin:" + styleConfig.getSourceBottomMargin());

                                styleConfig.setSourceBold(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/sourcetext/",
                                        "isBold")));
                                Logger.debug(logTag, "sourceIsBold:" + styleConfig.isSourceBold());

                                // size is required; only the source text color after it may be
                                // omitted.
                                styleConfig.setSourceSize(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/sourcetext/", "size")));
                                Logger.debug(logTag, "sourceSize:" + styleConfig.getSourceSize());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/sourcetext/", "textColor");

                                styleConfig.setSourceTextColor((container == null) || container.isEmpty() ? styleConfig.getSourceTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "sourceTextColor:" + styleConfig.getSourceTextColor());
                            }
                        }
                        //after_call (ab)
                        {
                            if ("after_call".equals(element))
                            {
                                // Declared without a value and assigned on the next statement;
                                // every string attribute of after_call passes through it.
                                String container;

                                // after_call spans seven namespaces: activity, box, itemview,
                                // callbutton, savebutton, list_headline and headerview. All of
                                // them are matched by URI rather than by prefix.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/activity/", "mAbResultBgColor");

                                styleConfig.setAbResultBgColor((container == null) || container.isEmpty() ? styleConfig.getAbResultBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mAbResultBgColor:" + styleConfig.getAbResultBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/box/", "mEdgeStrokeColor");

                                styleConfig.setEdgeStrokeColor((container == null) || container.isEmpty() ? styleConfig.getEdgeStrokeColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mEdgeStrokeColor:" + styleConfig.getEdgeStrokeColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/box/", "mBoxBgColor");

                                styleConfig.setBoxBgColor((container == null) || container.isEmpty() ? styleConfig.getBoxBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mBoxBgColor:" + styleConfig.getBoxBgColor());

                                // mEdgeStrokeWidth is the first required number of this element.
                                // If it is absent, only the result background, edge stroke and box
                                // background colors have been applied.
                                styleConfig.setEdgeStrokeWidth(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/box/",
                                        "mEdgeStrokeWidth")));
                                Logger.debug(logTag, "mEdgeStrokeWidth:" + styleConfig.getEdgeStrokeWidth());

                                // If mBoxCornerRadius is absent, parseFloat throws
                                // NullPointerException. The per-element catch handles it, not the
                                // outer NullPointerException catch, so the walk continues.
                                styleConfig.setBoxCornerRadius(Float.parseFloat(xpp.getAttributeValue("http://schemas.ciamedia.com/box/", "mBoxCornerRadius")));
                                Logger.debug(logTag, "mBoxCornerRadius:" + styleConfig.getBoxCornerRadius());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/itemview/", "mNameColor");

                                // The three item view colors (name, address and phone) are
                                // optional and each keeps its current value when omitted.
                                styleConfig.setNameColor((container == null) || container.isEmpty() ? styleConfig.getNameColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mNameColor:" + styleConfig.getNameColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/itemview/", "mAddressColor");

                                styleConfig.setAddressColor((container == null) || container.isEmpty() ? styleConfig.getAddressColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mAddressColor:" + styleConfig.getAddressColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/itemview/", "mPhoneColor");

                                styleConfig.setPhoneColor((container == null) || container.isEmpty() ? styleConfig.getPhoneColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mPhoneColor:" + styleConfig.getPhoneColor());

                                // The call button has four background colors, normal start and end
                                // plus pressed start and end. All are optional and independent.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callbutton/", "mCallButtonStartBgColor");

                                styleConfig.setCallButtonStartBgColor((container == null) || container.isEmpty() ? styleConfig.getCallButtonStartBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mCallButtonStartBgColor:" + styleConfig.getCallButtonStartBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callbutton/", "mCallButtonEndBgColor");

                                styleConfig.setCallButtonEndBgColor((container == null) || container.isEmpty() ? styleConfig.getCallButtonEndBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mCallButtonEndBgColor:" + styleConfig.getCallButtonEndBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callbutton/",
                                        "mCallButtonPressedStartBgColor");

                                styleConfig.setCallButtonPressedStartBgColor((container == null) || container.isEmpty() ? styleConfig.getCallButtonPressedStartBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mCallButtonPressedStartBgColor:" + styleConfig.getCallButtonPressedStartBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callbutton/",
                                        "mCallButtonPressedEndBgColor");

                                styleConfig.setCallButtonPressedEndBgColor((container == null) || container.isEmpty() ? styleConfig.getCallButtonPressedEndBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mCallButtonPressedEndBgColor:" + styleConfig.getCallButtonPressedEndBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callbutton/", "mCallButtonStrokeColor");

                                styleConfig.setCallButtonStrokeColor((container == null) || container.isEmpty() ? styleConfig.getCallButtonStrokeColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mCallButtonStrokeColor:" + styleConfig.getCallButtonStrokeColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callbutton/", "mCallButtonTextColor");

                                styleConfig.setCallButtonTextColor((container == null) || container.isEmpty() ? styleConfig.getCallButtonTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mCallButtonTextColor:" + styleConfig.getCallButtonTextColor());

                                // mCallButtonTextShadow goes through Color.parseColor like the
                                // others, so it expects a color string, not a size.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/callbutton/", "mCallButtonTextShadow");

                                styleConfig.setCallButtonTextShadow((container == null) || container.isEmpty() ? styleConfig.getCallButtonTextShadow() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mCallButtonTextShadow:" + styleConfig.getCallButtonTextShadow());

                                // mCallButtonRadius is required. Without it, every save button,
                                // list header and header view attribute that follows keeps its
                                // previous value.
                                styleConfig.setCallButtonRadius(Float.parseFloat(xpp.getAttributeValue("http://schemas.ciamedia.com/callbutton/",
                                        "mCallButtonRadius")));
                                Logger.debug(logTag, "mCallButtonRadius:" + styleConfig.getCallButtonRadius());

                                // The save button block repeats the call button pattern: seven
                                // optional colors followed by the required mSaveButtonRadius.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/savebutton/", "mSaveButtonStartBgColor");

                                styleConfig.setSaveButtonStartBgColor((container == null) || container.isEmpty() ? styleConfig.getSaveButtonStartBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mSaveButtonStartBgColor:" + styleConfig.getSaveButtonStartBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/savebutton/", "mSaveButtonEndBgColor");

                                styleConfig.setSaveButtonEndBgColor((container == null) || container.isEmpty() ? styleConfig.getSaveButtonEndBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mSaveButtonEndBgColor:" + styleConfig.getSaveButtonEndBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                        "mSaveButtonPressedStartBgColor");

                                styleConfig.setSaveButtonPressedStartBgColor((container == null) || container.isEmpty() ? styleConfig.getSaveButtonPressedStartBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mSaveButtonPressedStartBgColor:" + styleConfig.getSaveButtonPressedStartBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                        "mSaveButtonPressedEndBgColor");

                                styleConfig.setSaveButtonPressedEndBgColor((container == null) || container.isEmpty() ? styleConfig.getSaveButtonPressedEndBgColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mSaveButtonPressedEndBgColor:" + styleConfig.getSaveButtonPressedEndBgColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/savebutton/", "mSaveButtonStrokeColor");

                                styleConfig.setSaveButtonStrokeColor((container == null) || container.isEmpty() ? styleConfig.getSaveButtonStrokeColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mSaveButtonStrokeColor:" + styleConfig.getSaveButtonStrokeColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/savebutton/", "mSaveButtonTextColor");

                                styleConfig.setSaveButtonTextColor((container == null) || container.isEmpty() ? styleConfig.getSaveButtonTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mSaveButtonTextColor:" + styleConfig.getSaveButtonTextColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/savebutton/", "mSaveButtonTextShadow");

                                styleConfig.setSaveButtonTextShadow((container == null) || container.isEmpty() ? styleConfig.getSaveButtonTextShadow() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mSaveButtonTextShadow:" + styleConfig.getSaveButtonTextShadow());

                                styleConfig.setSaveButtonRadius(Float.parseFloat(xpp.getAttributeValue("http://schemas.ciamedia.com/savebutton/",
                                        "mSaveButtonRadius")));
                                Logger.debug(logTag, "mSaveButtonRadius:" + styleConfig.getSaveButtonRadius());

                                // The four list header colors under /list_headline/ are optional.
                                // The stroke radius and text size after them are not.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/list_headline/", "mListHeaderBgColorTop");

                                styleConfig.setListHeaderBgColorTop((container == null) || container.isEmpty() ? styleConfig.getListHeaderBgColorTop() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mListHeaderBgColorTop:" + styleConfig.getListHeaderBgColorTop());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/list_headline/", "mListHeaderBgColorBottom");

                                styleConfig.setListHeaderBgColorBottom((container == null) || container.isEmpty() ? styleConfig.getListHeaderBgColorBottom() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mListHeaderBgColorBottom:" + styleConfig.getListHeaderBgColorBottom());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/list_headline/", "mListHeaderTextColor");

                                styleConfig.setListHeaderTextColor((container == null) || container.isEmpty() ? styleConfig.getListHeaderTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mListHeaderTextColor:" + styleConfig.getListHeaderTextColor());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/list_headline/", "mListHeaderStrokeColor");

                                styleConfig.setListHeaderStrokeColor((container == null) || container.isEmpty() ? styleConfig.getListHeaderStrokeColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mListHeaderStrokeColor:" + styleConfig.getListHeaderStrokeColor());

                                // Two required numbers end the list header: the stroke radius as a
                                // float and the text size as an integer. The isBold after them
                                // falls back to false.
                                styleConfig.setListHeaderStrokeRadius(Float.parseFloat(xpp.getAttributeValue("http://schemas.ciamedia.com/list_headline/",
                                        "mListHeaderStrokeRadius")));
                                Logger.debug(logTag, "mListHeaderStrokeRadius:" + styleConfig.getListHeaderStrokeRadius());

                                styleConfig.setListHeaderTextSize(Integer.parseInt(xpp.getAttributeValue("http://schemas.ciamedia.com/list_headline/",
                                        "mListHeaderTextSize")));
                                Logger.debug(logTag, "mListHeaderTextSize:" + styleConfig.getListHeaderTextSize());

                                styleConfig.setListHeaderTextBold(Boolean.parseBoolean(xpp.getAttributeValue("http://schemas.ciamedia.com/list_headline/",
                                        "isBold")));
                                Logger.debug(logTag, "mListHeaderTextIsBold:" + styleConfig.isListHeaderTextBold());

                                // The three header view colors close the element and are all
                                // optional, so once the list header numbers have parsed, the rest
                                // of after_call is applied.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/headerview/", "mHeaderViewBg");

                                styleConfig.setHeaderViewBg((container == null) || container.isEmpty() ? styleConfig.getHeaderViewBg() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mHeaderViewBg:" + styleConfig.getHeaderViewBg());

                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/headerview/", "mHeaderViewTextColor");

                                styleConfig.setHeaderViewTextColor((container == null) || container.isEmpty() ? styleConfig.getHeaderViewTextColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mHeaderViewTextColor:" + styleConfig.getHeaderViewTextColor());

                                // The local name read here is mmHeaderViewShadowColor as written.
                                // An attribute named otherwise counts as absent, and the current
                                // shadow color is kept.
                                container = xpp.getAttributeValue("http://schemas.ciamedia.com/headerview/", "mmHeaderViewShadowColor");

                                styleConfig.setHeaderViewShadowColor((container == null) || container.isEmpty() ? styleConfig.getHeaderViewShadowColor() : Color
                                        .parseColor(container));
                                Logger.debug(logTag, "mmHeaderViewShadowColor:" + styleConfig.getHeaderViewShadowColor());
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // The stack trace goes to standard error and the message goes to the error
                        // log. Control then falls to next() below, so only this element is cut
                        // short.
                        e.printStackTrace();
                        Logger.error(logTag, e.getMessage());
                    }
                }

                // Outside the inner try, so it runs after both successful and failed elements.
                // Errors it raises, such as malformed markup, end the loop through the catches
                // below.
                xpp.next();
            }
            catch (XmlPullParserException e)
            {
                // A parser error, for example a mismatched end tag, ends the walk. Values already
                // applied from earlier elements remain in styleConfig and are not rolled back.
                Logger.error(logTag, e.getMessage());
                break;
            }
            catch (IOException e)
            {
                // An I/O failure while pulling more input ends the walk in the same way, keeping
                // whatever was applied so far.
                Logger.error(logTag, e.getMessage());
                break;
            }
            catch (NullPointerException e)
            {
                // Catches only null pointers thrown outside an element's handling, because those
                // inside are caught by the inner catch. The logged text is the same whatever the
                // cause.
                Logger.error(logTag, "Attribute missing");
                break;
            }
        }
        // Logged on every exit from the loop, whether it ended at END_DOCUMENT or through one of
        // the breaks above.
        Logger.debug(logTag, "END Parsing XML attributes");

    }

}
