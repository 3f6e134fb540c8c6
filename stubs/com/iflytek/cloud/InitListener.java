// Stand-in for the iFlytek speech SDK init listener (com.iflytek.cloud.InitListener); used only as a type.
package com.iflytek.cloud;

public interface InitListener {
}
