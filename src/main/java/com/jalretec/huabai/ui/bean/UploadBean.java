/*
 * Declares no fields, so no part of a parsed payload is kept in it.
 */
package com.jalretec.huabai.ui.bean;

public class UploadBean {
}
