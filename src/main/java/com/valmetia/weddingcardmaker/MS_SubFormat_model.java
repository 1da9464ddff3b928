package com.valmetia.weddingcardmaker;

/**
 * The font asset paths of one theme, one for each of the eight card labels in MaskingImage order.
 */
public class MS_SubFormat_model {
    public String font1, font2, font3, font4, font5, font6, font7, font8;

    public MS_SubFormat_model(String font1, String font2, String font3, String font4,
                              String font5, String font6, String font7, String font8) {
        this.font1 = font1;
        this.font2 = font2;
        this.font3 = font3;
        this.font4 = font4;
        this.font5 = font5;
        this.font6 = font6;
        this.font7 = font7;
        this.font8 = font8;
    }
}
