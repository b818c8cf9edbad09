/*
 * Checks a server for a newer build and walks the user through download and install. A manager
 * comes from UpdateManagerBuilder; checkUpdate then fetches version JSON. If the server's version
 * number beats the installed one, the handler shows the update dialog; otherwise the listener's
 * go() is called so the caller can continue. Choosing update opens a progress dialog and a
 * background thread that streams the APK into the cache directory. That thread reports progress
 * and completion through the handler, which launches the system installer. The parsed bean, save
 * path, progress and cancel flag are shared by the thread, the dialogs and the handler.
 */
package com.selbetia.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selbetia.R;
import com.selbetia.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class UpdateManager {
	/*下载中*/
	private static final int DOWN = 1;
	/*下载结束*/
	private static final int DOWN_FINISH = 0;
	/*版本*/
	private static final int CHECK_UPDATE = 2;

	private HashMap<String, String> hashMap;

	/**
	 * Set by the download thread and read by installAPK to rebuild the APK path; it stays null
	 * until a download starts.
	 */
	private String fileSavePath;
	/*下载条*/
	private ProgressBar progressBar;

	private Dialog downLoadDialog;
	/**
	 * Percent written by the download thread and read by the handler on each DOWN message.
	 */
	private int progress;

	/**
	 * Set by the progress dialog's cancel button; the download loop stops at its next check.
	 */
	private boolean cancelUpdate = false;

	private Context context;
	/**
	 * The handler binds to the looper of the thread that creates the manager, so UI steps run
	 * there. Each message's obj must hold an Integer code.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch ((int)msg.obj) {
				case DOWN_FINISH:
					Toast.makeText(context, "文件下载完成,正在安装更新", Toast.LENGTH_SHORT).show();
					installAPK();
					break;
				case DOWN:
					progressBar.setProgress(progress);
					break;
				case CHECK_UPDATE:
					showUpdateVersionDialog();
					break;
				default:
					break;
			}
		}
	};

	String versionURL;
	GoLinster goLinster;
	XBYbean  xbYbean;

	public UpdateManager() {
	}

	/**
	 * Copies only the URL, context and listener; a null argument leaves an empty manager.
	 */
	public UpdateManager(UpdateManager um) {
		if (um == null) return;
		versionURL = um.versionURL;
		context = um.context;
		goLinster = um.goLinster;
	}

	private void go()
	{
		goLinster.go();
	}
	/**
	 * Any outcome other than a newer server version calls goLinster.go(): a parse failure, a
	 * non-zero errcode, no newer version, or a network error.
	 */
	public void checkUpdate() {
		OkGo.<String>get(versionURL).tag(this)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						 try {
							 xbYbean = JSON.parseObject(response.body(), XBYbean.class);
							 if (xbYbean.getErrcode() == 0) {

								 if (isUpdate()) {
									 // The dialog is shown from the handler rather than directly
									 // here.
									 Message msg = new Message();
									 msg.obj = CHECK_UPDATE;
									 handler.sendMessage(msg);
								 } else {
									 goLinster.go();
								 }
							 } else {
								 goLinster.go();
							 }
						 }catch (Exception ex)
						 {
							 goLinster.go();
						 }
					}

					@Override
					public void onError(Response<String> response) {
						// Exceptions from the base error handling are swallowed so that go() is
						// still reached.
						try{super.onError(response);
					}catch (Exception ex)
					{

					}
					goLinster.go();
				}
				});
	}

	private void showUpdateVersionDialog()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("发现新版本");
		builder.setMessage(this.xbYbean.getData().getPACKAGE()+"\n"+xbYbean.getData().getDESCRIPTION());

		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				showDownloadDialog();

			}
		});
		// The skip button depends on the second dot-separated number. For example, PACKAGE
		// "app_2.5.1" gives "2.5.1" and then 5; an installed versionName of "2.5.0" also gives 5,
		// so 下次更新 is offered. With "2.4.0" the result is 4, and only 更新 appears. PACKAGE must
		// contain '_' followed by a dotted version.
		String name =xbYbean.getData().getPACKAGE();
		String nianhao =name.split("_")[1];
		int banben =Integer.parseInt(nianhao.split("\\.")[1]);

		int banben2 =  Integer.parseInt(getVersion(context).split("\\.")[1]);
		if(banben2 ==banben) {
			builder.setNegativeButton("下次更新",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							go();

						}
					});
		}

		AlertDialog dialog = builder.create();
		downLoadDialog = dialog;
		// The dialog is fully non-cancelable, so when no skip button is added, updating is the
		// only way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}
	protected void showDownloadDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("正在更新");

		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.update_progress);

		builder.setView(v); // 设置自定义布局
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				cancelUpdate = true;
			}
		});
		AlertDialog dialog = builder.create();
		downLoadDialog = dialog;
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		// progressBar is assigned above, before the thread starts posting DOWN messages.
		downloadApk();

	}
	private void downloadApk(){
		new downloadApkThread().start();
	}
	/**
	 * Compares the server's VERSION, parsed as an int, with the installed versionCode. For
	 * example, VERSION "12" against 11 gives true. A non-numeric VERSION or missing data gives
	 * false.
	 */
	private boolean isUpdate() {
		int versionCode = getVersionCode(context);
		try {
			int cloudversionCode =Integer.valueOf(xbYbean.getData().getVERSION());
			if (cloudversionCode > versionCode)
			{
				return true;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads the version code of a fixed package name rather than this app's own. It returns 0 if
	 * that package is absent, so any positive server VERSION then counts as newer.
	 */
	private int getVersionCode(Context context) {
		//获取packagemanager的实例
		int versionCode = 0;
		try {
			//获取com.bepo包的版本信息
			PackageInfo packInfo = context.getPackageManager().getPackageInfo("com.bepo",0);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	public class downloadApkThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				//判断SD卡是否已挂载
				String storageState = Environment.getExternalStorageState();
				// Nothing is downloaded unless external storage is mounted; the file still goes
				// under the cache directory from FileUtils.
				if(storageState.equals(Environment.MEDIA_MOUNTED)){
					String ROOT_DIR = FileUtils.getCacheDirPath(context);
					fileSavePath = ROOT_DIR + "download";
					URL url = new URL(xbYbean.getData().getPATH());

					//创建连接
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					InputStream is = null;
					FileOutputStream fos = null;
					try {
					conn.setReadTimeout(5*1000);
					conn.setRequestMethod("GET");
					conn.setRequestProperty("Charser", "GBK,utf-8;q=0.7,*;q=0.3");

					int length = conn.getContentLength();
					//创建输入流
					is = conn.getInputStream();

					File file = new File(fileSavePath);
					if(!file.exists()){
						file.mkdir();
					}
					File ApkFile = new File(fileSavePath, xbYbean.getData().getPACKAGE()+".apk");
					fos = new FileOutputStream(ApkFile);

					int count = 0;
					byte[] buffer = new byte[1024];
					// Example: with a content length of 2048, a first read of 1024 bytes gives
					// count 1024 and progress (1024/2048)*100 = 50.
					do{
						int numread = is.read(buffer);
						count += numread;
						//计算进度条的当前位置
						progress = (int)(((float)count/length)*100);
						//更新进度条
						Message  msg =new Message();
						msg.obj =DOWN;
						handler.sendMessage(msg);

						// 下载完成
						if(numread<=0){
							installAPK();
							downLoadDialog.dismiss();
							Message  msg2 =new Message();
							msg2.obj =DOWN_FINISH;
							handler.sendMessage(msg2);
							break;
						}
						fos.write(buffer, 0, numread);
					}while(!cancelUpdate);
					} finally {
						// The nested finally closes the input stream and disconnects even if
						// closing the file throws.
						try {
							if (fos != null) fos.close();
						} finally {
							if (is != null) is.close();
							conn.disconnect();
						}
					}
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/*获取版本号*/
	private String getVersion(Context context) {
		// Returns versionName of the same fixed package, or an empty string when it is not
		// installed.
		String versionCode = "";
		try {
			PackageInfo packInfo=context.getPackageManager().getPackageInfo("com.bepo",0);
			versionCode = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	/*非静默安装*/
	private void installAPK(){
		// Returns quietly if no APK named after PACKAGE exists in fileSavePath.
		File ApkFile = new File(fileSavePath, xbYbean.getData().getPACKAGE()+".apk");
		if(!ApkFile.exists()){
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		System.out.println("filepath=" + ApkFile.toString() + "  " + ApkFile.getPath());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.parse("file://" + ApkFile.toString());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", ApkFile);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
		// The app kills its own process right after starting the installer.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	private void getVersion(){

	}
	/**
	 * Settings collect on a scratch manager, and build() copies them into a new one, so later
	 * setter calls don't affect managers already built. checkUpdate needs the URL, context and
	 * listener all set.
	 */
	public static  final class UpdateManagerBuilder{
		UpdateManager updateManager =new UpdateManager();
		public UpdateManagerBuilder setUrl(String url)
		{
			updateManager.versionURL =url;
			return this;
		}
		public UpdateManagerBuilder setContext(Context context)
		{
			updateManager.context =context;
			return this;
		}
		public UpdateManagerBuilder setLinster(GoLinster linster)
		{
			updateManager.goLinster =linster;
			return this;
		}
		public UpdateManager build()
		{
			return new UpdateManager(updateManager);
		}

	}
}
