package com.dorretia.koucai.model;

/**
 * 播放结束的事件
 */
public class StopEvent {
}
