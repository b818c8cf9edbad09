// Stand-in for a Xiaomi push command result (type only: the app reads no field of it).
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
