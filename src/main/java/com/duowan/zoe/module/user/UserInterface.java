/*
 * Declares the user module's operations, reached through
 * DModule.ModuleUser.cast(UserInterface.class) and implemented by UserModule: starting location,
 * forcing a user switch, and profile, group, achievement and level requests that report through a
 * NetRequest.ProtoHandler.
 */
package com.duowan.zoe.module.user;

import com.duowan.zoe.module.net.NetRequest;

import java.util.List;

import protocol.TaskTypeItem;
import protocol.UserInfo;

public interface UserInterface {

	// 启动定位
	public void startLocation();

	/**
	 * Makes the next user-change check treat the current uid as a switch even if it is unchanged.
	 */
	public void setLocalForceChangeUser();

	public void getUserInfoFromServer(long uid, UserInfo userInfo, NetRequest.ProtoHandler handler);

	public void modifyUserInfoWithUploadPortrait(String fileName , final UserInfo userInfo , final NetRequest.ProtoHandler handler);

	public void modifyUserInfo(final UserInfo userInfo, NetRequest.ProtoHandler handler);

	public void modifyUserInfoWithInviteCode(final UserInfo userInfo, String inviteCode, NetRequest.ProtoHandler handler);

	public void addQQGroup(NetRequest.ProtoHandler handler);

	public void getQQGroupKey(NetRequest.ProtoHandler handler);

	public void getUserAchievementWith(long uid, List<TaskTypeItem> items, NetRequest.ProtoHandler handler);

	public void getUserLevel(NetRequest.ProtoHandler handler);
}
