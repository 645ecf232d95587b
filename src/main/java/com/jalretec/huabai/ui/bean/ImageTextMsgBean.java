package com.jalretec.huabai.ui.bean;

/** The detail of one item: the same fields as a list item. */
public class ImageTextMsgBean extends ImagTextBean {
}
