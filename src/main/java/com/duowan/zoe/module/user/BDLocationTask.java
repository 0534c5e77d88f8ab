/*
 * Obtains one device location fix through the Baidu location client and pushes it to the server as
 * the signed-in user's location and address. The constructor configures the client, startLocation
 * starts it, and the first onReceiveLocation callback both handles the fix and tears the client
 * down. A fix is uploaded through UserInterface.modifyUserInfo only when it differs from what the
 * local JUserInfo cache already holds.
 */
package com.duowan.zoe.module.user;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.duowan.fw.util.JLog;
import com.duowan.fw.util.JStringUtils;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;

import protocol.UserInfo;

public class BDLocationTask implements BDLocationListener {

    private LocationClient mLocationClient;

    public BDLocationTask() {
        init();
    }

    private void init(){
        mLocationClient = new LocationClient(com.duowan.fw.Module.gMainContext);
        mLocationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");
        option.setScanSpan(6000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        updateLocation(bdLocation);
    }

    public void startLocation(){
        mLocationClient.start();
    }

    private void updateLocation(BDLocation bdLocation) {
        doUpdateBDLocation(bdLocation);
        // Stopping and unregistering after the first callback makes each task instance handle a
        // single fix; another fix needs a new task.
        unInit();
    }

    private void unInit() {
        if(mLocationClient != null){
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient = null;
        }
    }

    private void doUpdateBDLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            // Only GPS and network fixes are used; any other type is just logged with its code.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                    || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                // Stored as longitude, '#', latitude, the order LocationHelper.getDistance splits
                // back apart.
                String newLocation = JStringUtils.combineStr(bdLocation.getLongitude(), "#", bdLocation.getLatitude());
                String newAddres = null;
                if (bdLocation.getProvince() != null && bdLocation.getCity() != null) {
                    newAddres =JStringUtils.combineStr(bdLocation.getProvince(), bdLocation.getCity());
                }
                JUserInfo uinfo = JUserInfo.info(LoginHelper.getUid());
                // Matching text (ignoring case) clears newLocation so it is not resent; a new
                // value updates the local cache before the request. If no location is cached yet,
                // the value is sent but not cached here.
                if(newLocation != null && uinfo.location.get() != null){
                    if (uinfo.location.get().equalsIgnoreCase(newLocation)) {
                        newLocation = null;
                    } else {
                        uinfo.location.setValue(newLocation);
                    }
                }
                if(newAddres != null && uinfo.address.get() != null && uinfo.address.get().equalsIgnoreCase(newAddres)){
                    newAddres = null;
                }
                if (newLocation == null && newAddres == null) {
                    return;
                }
                UserInfo pinfo = new UserInfo.Builder().uid(uinfo.uid).location(newLocation).address(newAddres).build();
                DModule.ModuleUser.cast(UserInterface.class).modifyUserInfo(pinfo, null);
            }else{
                JLog.error(null, "get Location Failed : " + bdLocation.getLocType());
            }
        }
    }
}
