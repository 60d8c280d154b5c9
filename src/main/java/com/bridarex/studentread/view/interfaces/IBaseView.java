package com.bridarex.studentread.view.interfaces;

/**
 * View层的接口的基类
 */
public interface IBaseView {
}
