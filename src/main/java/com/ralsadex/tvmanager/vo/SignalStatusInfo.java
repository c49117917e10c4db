package com.ralsadex.tvmanager.vo;

public class SignalStatusInfo {
}
