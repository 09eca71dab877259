package com.ck.sdk.bean;

/**
 * 角色信息,原样交给渠道
 */
public class UserExtraData {
}
