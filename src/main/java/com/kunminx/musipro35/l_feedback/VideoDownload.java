/*
 * Holds a set of app settings as a Bmob data object, each field with a plain getter and setter.
 * The field initializers give every new instance its defaults. For example, showAD starts true,
 * tubePlay starts false and playQuality starts as "M500". No method checks or transforms a value,
 * so whatever a setter receives is returned unchanged by the matching getter.
 */
package com.kunminx.musipro35.l_feedback;

import cn.bmob.v3.BmobObject;

/**
 * Subclassing BmobObject makes this class usable with the Bmob SDK's data calls.
 */
public class VideoDownload extends BmobObject {

  private boolean showAD=true;
  private boolean showUpdate=false;
  private boolean forcedUpdate=false;
  /**
   * promotionID, promotionHtml and vipID default to null, so code reading them must handle null.
   */
  private String promotionID=null;
  /**
   * popupProbability, feedbackProbability and admobProbability default to 3, 10 and 1. Their
   * setters accept any int, including zero or negatives.
   */
  private int popupProbability=3;
  private String promotionHtml=null;
  private int feedbackProbability=10;
  private String vipID = null;
  private String playQuality = "M500";
  private boolean tubeDownload = true;
  private boolean tubePlay = false;
  /**
   * AdSelect and AdSelect2 are strings defaulting to "4", and TubeEngine and TubeEngine2 default
   * to "1". Being strings, they accept any text, not only digits.
   */
  private String AdSelect="4";
  private boolean isJMD=false;
  private String AdSelect2="4";
  /**
   * Defaults to 9999999. No code here compares against it.
   */
  private int VersionJMD=9999999;
  private String TubeEngine="1";
  private String TubeEngine2="1";
  private int admobProbability = 1;

  public String getTubeEngine2() {
    return TubeEngine2;
  }

  public void setTubeEngine2(String tubeEngine2) {
    TubeEngine2 = tubeEngine2;
  }

  public int getAdmobProbability() {
    return admobProbability;
  }

  public void setAdmobProbability(int admobProbability) {
    this.admobProbability = admobProbability;
  }

  public String getTubeEngine() {
    return TubeEngine;
  }

  public void setTubeEngine(String tubeEngine) {
    TubeEngine = tubeEngine;
  }

  /**
   * The getter is isJMD and the setter is setJMD, both backed by the boolean field isJMD.
   */
  public boolean isJMD() {
    return isJMD;
  }

  public void setJMD(boolean JMD) {
    isJMD = JMD;
  }

  public String getAdSelect2() {
    return AdSelect2;
  }

  public void setAdSelect2(String adSelect2) {
    AdSelect2 = adSelect2;
  }

  public int getVersionJMD() {
    return VersionJMD;
  }

  public void setVersionJMD(int versionJMD) {
    VersionJMD = versionJMD;
  }

  public String getAdSelect() {
    return AdSelect;
  }

  public void setAdSelect(String adSelect) {
    AdSelect = adSelect;
  }

  public boolean isShowAD() {
    return showAD;
  }

  public void setShowAD(boolean showAD) {
    this.showAD = showAD;
  }

  public boolean isShowUpdate() {
    return showUpdate;
  }

  public void setShowUpdate(boolean showUpdate) {
    this.showUpdate = showUpdate;
  }

  public boolean isForcedUpdate() {
    return forcedUpdate;
  }

  public void setForcedUpdate(boolean forcedUpdate) {
    this.forcedUpdate = forcedUpdate;
  }

  public String getPromotionID() {
    return promotionID;
  }

  public void setPromotionID(String promotionID) {
    this.promotionID = promotionID;
  }

  public int getPopupProbability() {
    return popupProbability;
  }

  public void setPopupProbability(int popupProbability) {
    this.popupProbability = popupProbability;
  }

  public String getPromotionHtml() {
    return promotionHtml;
  }

  public void setPromotionHtml(String promotionHtml) {
    this.promotionHtml = promotionHtml;
  }

  public int getFeedbackProbability() {
    return feedbackProbability;
  }

  public void setFeedbackProbability(int feedbackProbability) {
    this.feedbackProbability = feedbackProbability;
  }

  public String getVipID() {
    return vipID;
  }

  public void setVipID(String vipID) {
    this.vipID = vipID;
  }

  public String getPlayQuality() {
    return playQuality;
  }

  public void setPlayQuality(String playQuality) {
    this.playQuality = playQuality;
  }

  public boolean isTubeDownload() {
    return tubeDownload;
  }

  public void setTubeDownload(boolean tubeDownload) {
    this.tubeDownload = tubeDownload;
  }

  public boolean isTubePlay() {
    return tubePlay;
  }

  public void setTubePlay(boolean tubePlay) {
    this.tubePlay = tubePlay;
  }
}
