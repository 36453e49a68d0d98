package com.daldarix.upsdk.rice.libs.adsbase.js.model;

import android.content.Context;

import com.daldarix.upsdk.rice.libs.core.device.ScreenInfo;

public class ScreenAdPlacement extends AdPlacement {

    private int widthLimit;
    private int heightLimit;
    private int defaultWidth;
    private int defaultHeight;

    private double widthRatio,heightRatio;

    private boolean fullScreen;

    public ScreenAdPlacement(int minCount, int maxCount) {
        super(minCount, maxCount);

        // -9999 marks an unset limit. The limits are stored but not used by getWidth() or
        // getHeight().
        this.widthLimit = -9999;
        this.heightLimit = -9999;
        this.defaultWidth = 0;
        this.defaultHeight = 0;
        this.widthRatio = 0;
        this.heightRatio = 0;
        this.fullScreen = false;
    }


    public int getWidth(Context context){

        try {
            ScreenInfo screen = ScreenInfo.get(context);
            // Ratios apply only when both are positive. For example, a 1080-wide screen with
            // widthRatio 0.5 gives 540. Otherwise the defaults are used, swapped in landscape so
            // that defaultHeight becomes the width.
            if(heightRatio > 0 && widthRatio > 0){
                return (int)(screen.getWidth() * widthRatio);
            }else if(screen.getWidth() > screen.getHeight()){
                return defaultHeight;
            }else {
                return defaultWidth;
            }

        }catch (Throwable e){

        }

        // Reached only when the screen lookup throws.
        return 0;
    }


    /**
     * The value is clamped into 0..1. A zero ratio here turns off ratio sizing for height as well.
     */
    public void setWidthRatio(double widthRatio) {

        if(widthRatio < 0){
            widthRatio = 0;
        }

        if(widthRatio > 1){
            widthRatio = 1;
        }

        this.widthRatio = widthRatio;
    }

    public void setFullScreen(boolean fullScreen) {

        this.fullScreen = fullScreen;
    }

    public int getHeight(Context context){
        try {
        ScreenInfo screen = ScreenInfo.get(context);
        if(heightRatio > 0 && widthRatio > 0){
            return  (int)(screen.getHeight() * heightRatio);
        }else if(screen.getWidth() > screen.getHeight()){
            return defaultWidth;
        }else {
            return defaultHeight;
        }

    }catch (Throwable e){

    }
        return 0;

    }

    public void setHeightRatio(double heightRatio) {

        if(heightRatio < 0){
            heightRatio = 0;
        }

        if(heightRatio > 1){
            heightRatio = 1;
        }

        this.heightRatio = heightRatio;
    }

    public void setWidthLimit(int widthLimit){

        this.widthLimit = widthLimit;
    }


    public void setHeightLimit(int heightLimit) {
        this.heightLimit = heightLimit;
    }


    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }


    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }


    public int getWidthLimit() {
        return widthLimit;
    }


    public int getHeightLimit() {
        return heightLimit;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }


    public double getWidthRatio() {
        return widthRatio;
    }

    public double getHeightRatio() {
        return heightRatio;
    }

}
