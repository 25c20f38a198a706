// Stand-in for Tencent TRTC (com.tencent.trtc): type only, no statistics are reported without media.
package com.tencent.trtc;

public class TRTCStatistics {
}
