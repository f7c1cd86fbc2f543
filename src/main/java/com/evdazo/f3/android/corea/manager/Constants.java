/*
 * Holds the client's shared configuration as static fields: server endpoint paths for the
 * framework and each feature module, storage directories, broadcast action strings and numeric
 * codes. Top-level fields built from domainUrl, SDCARD or MAIN_INTERFACE_FOLDER are computed once,
 * in declaration order, when the class initializes, so reassigning those roots later does not
 * rebuild them. InitValue loads saved credentials, UDP settings and SMS numbers from
 * PreferencesManager and then primes the module server cache. getCentralInterfaceServer and
 * getModuleInterfaceServer each resolve a server root once and cache it. setUpdateStats and
 * hasUpdate share hasUpdateModleList as a per-activity, per-module record.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field, method and nested type here is static, so the class works as a namespace and no
 * instance is ever needed to read or change its values.
 */
public class Constants {
	// 自定义变量

	public static int msisdnType;
	public static final int platform = 5;

	// 已记录更新的模块（Activity类名_模块类型）
	public static List<String> hasUpdateModleList=  new ArrayList<String>();
	// 模块接口根地址
	public static String domainUrl = ClientConfig.ModuleServer + "/";

	/**
	 * Phone operator codes 0 to 3 are consecutive, while InnerPhone jumps to 10, so a range check
	 * over 0..3 does not include it.
	 */
	public static final int AllPhone = 0;
	public static final int MobilePhone = 1;
	public static final int UnicomPhone = 2;
	public static final int telecomPhone = 3;
	public static final int InnerPhone = 10;
	
	/**
	 * 登录使用参数
	 */
	public static final int ForceLoginType = 1 ;
	public static final int AdviceLoginType = 2 ;
	public static final int WithoutLoginType = 3 ;
	/**
	 * loginType is mutable and has no initializer, so it reads 0, which matches none of the three
	 * login type constants above, until some code assigns it.
	 */
	public static int loginType;
	/**
	 * 记录登录配置进来的userId和password
	 */
	public static String userId  = "";
	/**
	 * userId and password start as empty strings and are overwritten by InitValue from
	 * preferences, which passes an empty default when nothing is stored.
	 */
	public static String password = "";
	/**
	 * Filled by InitValue through Engine.getIMEI and stays empty until InitValue has run.
	 */
	public static String imei = "";
	// 模块接口地址
	public static String MODULE_INTERFACE_SERVER = "";

	/**
	 * MAIN_INTERFACE_SERVER and MODULE_INTERFACE_SERVER start empty so that their getters treat
	 * them as unresolved and load them on the first call; any non-empty value assigned elsewhere
	 * stops that lookup.
	 */
	public static String MAIN_INTERFACE_SERVER = "";
	/**
	 * Read while the framework path fields below are initialized; because those fields are built
	 * once, reassigning this folder later leaves them pointing at the old folder.
	 */
	public  static String MAIN_INTERFACE_FOLDER = "/FrameworkA";
	// 框架接口
    public static String  PUSH_BAIDU_BINGING    =  MAIN_INTERFACE_FOLDER +"/UpdateBaiduPushParams";
	/**
	 * These framework paths carry no host and must be joined to a server root.
	 * USER_LOGIN_AUTHORIZE below already includes ClientConfig.ModuleServer.
	 */
	public static String  INTERFACE_GET_CLIENTPARAM    =  MAIN_INTERFACE_FOLDER +"/GetECMobileClientParams";
	public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER + "/GetECClientParams";
	/**
	 * 用户中心用戶登录接口
	 */
	public static String USER_LOGIN_AUTHORIZE    =  ClientConfig.ModuleServer +MAIN_INTERFACE_FOLDER +"/LoginAuthorize";

	public static String INTERFACE_ASYNC_USER =  MAIN_INTERFACE_FOLDER +"/RegistMobileClient";
	public static String INTERFACE_GET_REG_VERIFICATIONCODE   =  MAIN_INTERFACE_FOLDER +"/GetRegVerificationCode";

	public static String INTERFACE_SSUBMITADVICETOECECC  = MAIN_INTERFACE_FOLDER +"/SubmitAdviceToECECC";
	public static String INTERFACE_CHECKVERSION      =  MAIN_INTERFACE_FOLDER +"/CheckClientVersion";
	public static String INTERFACE_SUBMITSYSTEMLOG            =  MAIN_INTERFACE_FOLDER +"/SubmitSystemLog";

	// 用户协议地址
	public static final String PROTOCOL_ADDRESS = "http://backoffice.example/Mod/BackOffice/web/SNSA/Agreement.html";

	// UDP 服务器配置
	public static String TT_UDP_SERVER = "";
	/**
	 * Default UDP port, replaced by InitValue only when the stored port is greater than zero, so a
	 * stored zero or negative value keeps 8080.
	 */
	public static int TT_UDP_PORT = 8080;


	/**
	 * The PushA paths below repeat the folder as a literal rather than concatenating
	 * PUSHA_INTERFACE_FOLDER, so editing this constant alone does not move them.
	 */
	static final String PUSHA_INTERFACE_FOLDER = "/PushA/";
	public static String INTERFACE_RECEIVENMS = "/PushA/ReceiveNMSContent"; // 接收
	public static String INTERFACE_ReceiveNMS_XMLINFO = "/PushA/ReceiveNMS"; // 接收
	/**
	 * Ends with an open fileid= parameter that the caller completes, e.g. appending 42 gives
	 * /PushA/File?fileid=42.
	 */
	public static String INTERFACE_GETFILE = "/PushA/File?fileid="; // 下载
	public static String INTERFACE_UPLOADUSERLOG = "/PushA/SubmitUserLog"; // 上传用户日志
	public static String INTERFACE_GETMSGNOTIFY = "/PushA/SearchNMSPushs"; // 查询通告推送

	// 同步配置
	public static String INTERFACE_ASYNC_MSGTYPE = "/PushA/SyncMsgType"; // 同步消息类型

	public static String INTERFACE_ASYNC_COMAPP = "/PushA/SyncCompanyApp"; // 同步企业应用
	public static String INTERFACE_GET_MSGTYPE = "/PushA/GetMsgTypeInfo"; // 消息设置
	// 同步推送设置
	public static String INTERFACE_SET_MSGTYPE = "/PushA/MsgTypeSet"; // 推送设置

	// F3 上传与发送接口
	static final String SENDA_INTERFACE_FOLDER = "/SendA/";
	public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo"; // 获取上传文件信息
	public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint"; // 上传文件
	public static String INTERFACE_SENDF3 = "/SendA/SendF3"; // 发送F3协议
	// 强制认证发送短信号码
	public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
	/**
	 * The three registration SMS numbers, including the one just above, are defaults; InitValue
	 * overwrites all three, but only when a UDP main server is stored, not based on whether the
	 * number preferences themselves are set.
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
	public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";
	// coverA 模块  封面
	static final String COVERA_INTERFACE_FOLDER = "/Covera/";
	public static String COVERA_INTERFACE_GETCOVERMESSAGE = "/Covera/GetCoverMessage"; 		

	
	// PushB模块
	static final String PUSHB_INTERFACE_FOLDER = "/PushB/";
	/**
	 * The PushB paths mirror the PushA set one for one with the folder swapped, and add
	 * SyncPushNotification and GetECParams; like PushA they are literals, independent of
	 * PUSHB_INTERFACE_FOLDER.
	 */
	public static String PUSHB_INTERFACE_RECEIVENMS = "/PushB/ReceiveNMSContent"; // 接收
	public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = "/PushB/ReceiveNMS"; // 接收
	public static String PUSHB_INTERFACE_GETFILE = "/PushB/File?fileid="; // 下载
	public static String PUSHB_INTERFACE_UPLOADUSERLOG = "/PushB/SubmitUserLog"; // 上传用户日志
	public static String PUSHB_INTERFACE_GETMSGNOTIFY = "/PushB/SearchNMSPushs"; // 查询通告推送
	// 同步配置
	public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = "/PushB/SyncMsgType"; // 同步消息类型	
	public static String PUSHB_INTERFACE_ASYNC_COMAPP = "/PushB/SyncCompanyApp"; // 同步企业应用
	public static String PUSHB_INTERFACE_GET_MSGTYPE = "/PushB/GetMsgTypeInfo"; // 消息设置
	// 同步推送设置
	public static String PUSHB_INTERFACE_SET_MSGTYPE = "/PushB/MsgTypeSet"; // 推送设置
	public static String PUSHB_INTERFACE_SyncPushNotification = "/PushB/SyncPushNotification"; // 同步推送通知
	public static String PUSHB_INTERFACE_GetECParams= "/PushB/GetECParams"; // 获取企业参数


	/**
	 * The two URLs below spell their lowercase folder names out as literals after domainUrl rather
	 * than using these folder constants.
	 */
	static final String SHELLB_INTERFACE_FOLDER = "shellb/";
	static final String SHELLD_INTERFACE_FOLDER = "shelld/";
	public static final String SHELLB_GET_GETSHELLD = domainUrl+"shellb/getshellad";
	public static final String SHELLD_GET_GETSHELLD = domainUrl+"shelld/getshellad";

	/** sdcard根路径(type:String) **/
	public static String SDCARD = Environment.getExternalStorageDirectory().toString();

	/** 应用根路径(type:String) **/
	public static final String TT_ROOT = SDCARD + File.separator + "F3" + File.separator
			+ "ec690031v25" + File.separator;

	/** 根路径下的store目录,用于存放永久使用的文件(type:String **/
	public static final String TT_STORE = TT_ROOT + "store" + File.separator;

	/** 应用根路径下的crash目录,用于存放crash日志(type:String) **/
	public static final String TT_CRASH = TT_ROOT + "crash" + File.separator;

	/** 应用根路径下的temp目录,用于存放临时生成的文件(type:String) **/
	public static final String TT_TEMP = TT_ROOT + "temp" + File.separator;

	/** 应用根路径下的down目录,用于存放需要下载的文件(type:String) **/
	public static final String TT_DOWNLOAD_ROOT = SDCARD + File.separator + "F3Download"
			+ File.separator ;

	/** 应用根路径下的com_app目录,用于存放企业应用页面(type:String) **/
	public static final String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app" + File.separator;

	/** 应用根路径下的help目录,用于存放帮助文件(type:String) **/
	public static final String TT_HELP_FOLDER = TT_ROOT + "help" + File.separator;

	/** 应用根路径下的VIDEOC_MP3_FILE目录,用于存放列表mp3文件(type:String) **/
	public static final String VIDEOC_MP3_FILE = TT_DOWNLOAD_ROOT + "mp3File" + File.separator;

	/**
	 * 图片缓存
	 */
	public  static  final String TT_IMG_CACHE_FOLDE =TT_ROOT + "Cache"
		+ File.separator;

	/** CRM 缓存目录名 */
	public static final String TT_CACHE_FOLDE_RNAME = "LocalCache";
	/** CRM 缓存目录 */
	public static final String TT_LOCAL_CACHE = TT_STORE + "LocalCache"+ File.separator;

	/*
	 * 新增短信，短视频，语音，存储目录
	 */
	public static final String NEW_VIDEO = TT_ROOT + "new_video" + File.separator;
	/**
	 * Like every directory constant here, this ends with File.separator, so callers append a bare
	 * file name; the root comes from Environment.getExternalStorageDirectory(), read once when the
	 * class loads.
	 */
	public static final String NEW_VOICE = TT_ROOT + "new_voice" + File.separator;
	public static final String NEW_PIC = TT_ROOT + "new_pic" + File.separator;

	// 音乐
	public static final String TT_MUSIC = TT_ROOT + "music" + File.separator;
	

	// CSA模块
	static final String CSA_INTERFACE_FOLDER = "Csa/";
	/**
	 * Bare method names with no host or folder; GetCsaUrl shows how such a name becomes a full URL
	 * under domainUrl and Csa/.
	 */
	public static final String CSA_SEND_MESSAGE = "sendmessage";
	public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";
	public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";
	public static final String CSA_UPLOAD_File = "uploadfile";
	public static final String CSA_PUSH_MESSAGE = "pushmessage";
	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";

	// CSA模块接口
	public static String GetCsaUrl(String methodUrl,Object... params) {		
		return domainUrl + "Csa/" + methodUrl + "?ModuleType=" + params[0];
	}

	// News模块
	public static final String MODULE_NEWS_INTERFACE_SERVER = domainUrl + "newsa/";
	public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetCatagory";
	public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsList";
	public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsContent";
	public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetFile";

	// 语音点播
	public static final String YY_ROOT = SDCARD + File.separator
			+ "F3Download" + File.separator;
	/**
	 * YY_ROOT resolves to the same directory as TT_DOWNLOAD_ROOT, so these folders sit beside the
	 * VIDEOC_MP3_FILE folder rather than under TT_ROOT.
	 */
	public static final String YY_FILE = YY_ROOT + "file" + File.separator;
	public static final String YY_PICTURE = YY_ROOT + "picture" + File.separator;

	// ---------------------------------------------

	// 动态模块
	public static final String SNSB_SERVER_PORT = "80";
	/**
	 * Resolves the framework server root lazily and caches it in MAIN_INTERFACE_SERVER; once that
	 * is non-empty, later calls return it without reading preferences, so a changed stored value
	 * takes effect only after the field is cleared. The Context is only used to open
	 * PreferencesManager on the resolving call.
	 */
	public static String getCentralInterfaceServer(Context con){
		if(StringUtil.isNullOrEmpty(MAIN_INTERFACE_SERVER)){
			PreferencesManager pre = new PreferencesManager(con);
			// A stored central server takes priority over the built-in
			// ClientConfig.Global_ServerDomain.
			if(!pre.getCentralServer().equalsIgnoreCase("")){
				MAIN_INTERFACE_SERVER = pre.getCentralServer();
				if(!MAIN_INTERFACE_SERVER.contains("http")){
					MAIN_INTERFACE_SERVER = "http://"+ MAIN_INTERFACE_SERVER;
				}
			}else{
				MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}
		}
		return MAIN_INTERFACE_SERVER;
	}

	/**
	 * Same lazy, cached resolution as getCentralInterfaceServer, but it reads the stored HTTP main
	 * server and falls back to ClientConfig.ModuleServer. It only sets MODULE_INTERFACE_SERVER;
	 * domainUrl and the URLs built from it keep the value fixed at class load.
	 */
	public static String getModuleInterfaceServer(Context con){
		if(StringUtil.isNullOrEmpty(MODULE_INTERFACE_SERVER)){
			PreferencesManager pre = new PreferencesManager(con);
			if(!pre.getHttpMainServer().equalsIgnoreCase("")){
				MODULE_INTERFACE_SERVER = pre.getHttpMainServer();
				if(!MODULE_INTERFACE_SERVER.contains("http")){
					MODULE_INTERFACE_SERVER = "http://"+ MODULE_INTERFACE_SERVER;
				}
			}else{
				MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}
		return MODULE_INTERFACE_SERVER;
	}

	/**
	 * Turns the int into its decimal text, so hasUpdate(a, 3) and hasUpdate(a, "3") check the same
	 * entry.
	 */
	public static boolean hasUpdate(Activity context, int moduleType){
		return hasUpdate(context, "" + moduleType);
	}

	public static boolean hasUpdate(Activity context, String moduleType){
		boolean result = false;
		// The key is the activity's canonical class name, an underscore and the module type, e.g.
		// com.app.HomeActivity_3. getCanonicalName returns null for anonymous and local classes,
		// so all of those share keys such as null_3.
		if(hasUpdateModleList.contains(context.getClass().getCanonicalName() + "_" + moduleType)){
			result = true;
		}
		return result;
	}

	// 从本地配置加载登录信息和服务器参数
	public static void InitValue(Context context){
		// Must run before code reads userId, password, imei or the UDP and SMS fields, since until
		// then they hold their declared defaults; each call builds a fresh PreferencesManager.
		PreferencesManager pre = new PreferencesManager(context);
		userId = pre.getUserId("");
		password = pre.getUserPassword("");
		imei = Engine.getIMEI(context);
		// An empty stored UDP server keeps the current TT_UDP_SERVER, which starts empty.
		if(!pre.getUDPMainServer().equalsIgnoreCase("")){
			TT_UDP_SERVER = pre.getUDPMainServer();
		}
		if(pre.getUDPMainServerPort() > 0){
			TT_UDP_PORT = pre.getUDPMainServerPort();
		}
		// The SMS overrides are gated on the UDP server preference, read again for each check.
		// With no UDP server stored, the three numbers keep their defaults even if number
		// preferences exist; with one stored, whatever the number getters return replaces the
		// defaults, empty or not.
		if(!pre.getUDPMainServer().equalsIgnoreCase("")){
			REGIST_SEND_MESSAGE_PHONENUM_CMCC = pre.getRegToicpCMCC();
		}
		if(!pre.getUDPMainServer().equalsIgnoreCase("")){
			REGIST_SEND_MESSAGE_PHONENUM_UNICOM = pre.getRegToicpUNICOM();
		}
		if(!pre.getUDPMainServer().equalsIgnoreCase("")){
			REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = pre.getRegToicpTELECOM();
		}
		// Primes MODULE_INTERFACE_SERVER only; the central server is not resolved here and waits
		// for the first getCentralInterfaceServer call.
		getModuleInterfaceServer(context);
	}

	/**
	 * Same int-to-text conversion as hasUpdate, so both overloads mark and check identical keys.
	 */
	public static void setUpdateStats(Activity context, int moduleType){
		setUpdateStats(context, "" + moduleType);
	}

	public static void setUpdateStats(Activity context, String moduleType){
		// The contains check keeps each key at most once, so repeated calls for the same activity
		// and module do not grow the list; nothing in this class removes entries, so a mark lasts
		// until other code clears the list.
		if(!hasUpdateModleList.contains(context.getClass().getCanonicalName() + "_" + moduleType)){
			hasUpdateModleList.add(context.getClass().getCanonicalName() + "_" + moduleType);
		}
	}


	/**
	 * The SNSa and SNSC upload URLs carry a fixed ECID query parameter and are complete as built;
	 * the separate port strings are not part of them.
	 */
	public static final String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";
	public static final String SNSB_INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN
			+ "UploadFile?ECID=690031";
	public static final String SNSB_INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN
			+ "UploadVideo?ECID=690031";
	// -----------------
	public static final String SNSC_SERVER_PORT = "80";
	public static final String SNSC_SERVER_DOMAIN = domainUrl + "SNSC/api/";
	public static final String SNSC_INTERFACE_UPLOAD = SNSC_SERVER_DOMAIN
			+ "UploadFile?ECID=690031";
	public static final String SNSC_INTERFACE_UPLOADFILE = SNSC_SERVER_DOMAIN
			+ "UploadVideo?ECID=690031";

	// VideoB模块
	public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH + "GetVideoList";
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH + "SetVideoAction";

	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE"; //Tab切换的广播

	// 头像文件名
	public static final String TEMPPIC = "temp.jpg";


	/** IP命令编号:推送 **/
	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 3;
	/** IP命令编号:推送响应 **/
	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = 0x80000003;
	/** IP命令编号:绑定 **/
	public static final int TT_UDPCOMMAND_BIND = 1;
	/** IP命令编号:绑定响应 **/
	public static final int TT_UDPCOMMAND_BIND_RESP = 0x80000001;
	/** IP命令编号:解除绑定 **/
	public static final int TT_UDPCOMMAND_UNBIND = 2;
	/** IP命令编号:解除绑定响应 **/
	public static final int TT_UDPCOMMAND_UNBIND_RESP = 0x80000002;



	/** UDP消息格式:通用消息响应 **/
	public static final int TT_UDPMSG_FORMAT_MESGRES = 2;
	/** UDP消息格式:IP推送 **/
	public static final int TT_UDPMSG_FORMAT_IPPUSH = 3;
	/** 轮询间隔 **/
	public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150;
	/** 获取通告服务回写时间间隔，单位秒 **/
	public static final int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60;
	/** 获取通告服务天数间隔，单位天 **/
	public static final int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3;
	/** 删除消息：根据日期 **/
	public static final int DELETE_MSG_HOW_DATE = 15;
	/** 删除消息：根据条数，保留最近100条消息 **/
	public static final int DELETE_MSG_HOW_RECORDS = 100;
	/** 待发送多消息的下载远程文件线程的线程名， **/
	public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread";
	/** 上传系统日志命令 **/
	public static final String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";
	/**
	 * 常量：通告推送与百度推送切换标志
	 */
	// 通告推送
	public static final int IPPUSH_FLAG_OPEN = 1;
	// 百度推送
	public static final int IPPUSH_FLAG_CLOSE = 0;

 
	/** <h2>设置项:热点推荐</h2> **/
	public static final int SETTING_ITEM_RECOMMEND = 10;
	/** <h2>设置项:意见和建议</h2> **/
	public static final int SETTING_ITEM_SUGGEST = 20;
	/** <h2>设置项:版本检测</h2> **/
	public static final int SETTING_ITEM_UPDATE = 30;
	/** <h2>设置项:帮助</h2> **/
	public static final int SETTING_ITEM_HELP = 40;
	/** <h2>设置项:关于</h2> **/
	public static final int SETTING_ITEM_ABOUT = 50;

	/** 企业类型 **/
	public static final int COMPANYTYPE_ALL = 0;
	public static final int COMPANYTYPE_COMPANY = 1;
	public static final int COMPANYTYPE_PERSONAL = 2;

	/** 企业应用获取状态 **/
	public static final int COMPANY_APP_STATUS_NO_GET = 0;
	public static final int COMPANY_APP_STATUS_GOT = 10;

	/** 消息类型状态 **/
	public static final int MSGTYPE_STATUS_OPEN = 0;
	public static final int MSGTYPE_STATUS_BLOCK = 1;
	public static final int MSGTYPE_STATUS_DELETE = 2;

	/** 消息包类型 **/
	public static final int PACKAGETYPE_WITH_PICTURE = 2;
	public static final int PACKAGETYPE_WITHOUT_PICTURE = 5;


	/** 新编辑传递的标志 **/
	public static final int COMMON_MEG_EDIT = 0; // 普通编辑短信
	public static final int MADE_NEW_EDIT = 1; // 制作短信或者视频

	// 编辑 回复，转发 发件箱，草稿箱流程

	public static final int MSG_EDIT_TYPE_NEW = 0; // 编辑新短信
	/**
	 * Edit types are chained by +1 from MSG_EDIT_TYPE_NEW, giving NEW 0, DRAFT 1, REPLY 2, VIEW 3
	 * and FORWARD 4; inserting a type in the middle shifts every later value.
	 */
	public static final int MSG_EDIT_TYPE_DRAFT = MSG_EDIT_TYPE_NEW + 1; // 编辑草稿
	public static final int MSG_EDIT_TYPE_REPLY = MSG_EDIT_TYPE_DRAFT + 1; // 回复收件箱邮件
	public static final int MSG_EDIT_TYPE_VIEW = MSG_EDIT_TYPE_REPLY + 1; // 查看收件箱邮件
	public static final int MSG_EDIT_TYPE_FORWARD = MSG_EDIT_TYPE_VIEW + 1; // 转发

	/** 验证码发送间隔 **/
	public static final int TEST_CODE_SEND_DISTANCE = 180;

	/** 编辑界面文件类型 **/
	public static final int NEW_EDIT_FILE_TYPE_PIC = 1; // 图片
	/**
	 * File types are chained the same way: PIC 1, VOICE 2, VIDEO 3 and ATTA 4.
	 */
	public static final int NEW_EDIT_FILE_TYPE_VOICE = NEW_EDIT_FILE_TYPE_PIC + 1; // 声音
	public static final int NEW_EDIT_FILE_TYPE_VIDEO = NEW_EDIT_FILE_TYPE_VOICE + 1; // 视频
	public static final int NEW_EDIT_FILE_TYPE_ATTA = NEW_EDIT_FILE_TYPE_VIDEO + 1; // 附件



	// 收件箱 个人对个人消息，需要一个状态
	public static final int MSG_STATUS_WRITING = 10; //正在写
	public static final int MSG_STATUS_SENDING = 20; // 正在发送
	public static final int MSG_STATUS_SEND_DONE = 30; // 发送成功
	public static final int MSG_STATUS_SEND_ARRIVED = 35; // 发送已送达
	public static final int MSG_STATUS_SEND_READED = 45; // 对方已读
	/**
	 * The numbers do not follow declaration order: SEND_FAIL is 40, between SEND_ARRIVED 35 and
	 * SEND_READED 45, so a test such as status >= MSG_STATUS_SEND_DONE also matches a failed send.
	 */
	public static final int MSG_STATUS_SEND_FAIL = 40; // 发送失败

	/**
	 * Download states run from 50 to 80 and READED is 90, all above every send state from 10 to
	 * 45, so the two phases can be told apart by range.
	 */
	public static final int MSG_STATUS_DOWNLOADING = 50; // 下载中 图片 语音
	public static final int MSG_STATUS_DOWNLOAD_FAIL = 60; // 图片 语音
	public static final int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70; // 下载
	public static final int MSG_STATUS_DOWNLOAD_DONE = 80; // 下载完成
	public static final int MSG_STATUS_READED = 90;

	/** <h2>电信，移动，广播话轮询时间</h2> **/
	public static final int TT_UDP_LOGIN_INTERVAL = 20; // single:s
	public static final int TT_UDP_DETECT_INNERVAL = 30; // single:s
	public static final int TT_UDP_DELAYTIME = 10; // min:0



	/** 注册状态:无效 **/
	public static final int REGISTER_STATUS_INVALID = 0;
	/** 虚拟注册 **/
	public static final int REGISTER_STATUS_VIRTUAL = REGISTER_STATUS_INVALID+1;
	/**
	 * REGISTER_STATUS_VIRTUAL is derived as INVALID + 1, which is 1, while SUCCESS jumps to 9.
	 */
	public static final int REGISTER_STATUS_SUCCESS = 9;


	/** 注册动作:强制注册 **/
	public static final int REGISTER_TYPE_FORCE = 1;
	/** 注册动作:建议注册 **/
	public static final int REGISTER_TYPE_ADVICE = 2;
	/** 注册动作:虚拟注册 **/
	public static final int REGISTER_TYPE_VIRTUAL = 3;


	/********************************************
	 * 电信登录接入网关常量
	 *****************************************************/
	/** 命令：注册 **/
	public static final String METHOD_USERREGCLIENT = "UserRegClient";
	/** 命令：获取验证码 **/
	public static final String METHOD_SENDVERIFYCODE = "SendVerifyCode";

	/**
	 * Absolute, built from ClientConfig.ModuleServer with the folder written as a literal, so it
	 * does not follow MAIN_INTERFACE_FOLDER.
	 */
	public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer+"/FrameworkA/UpdateECClientVisitInfo";


	/** 1:移动动态 **/
	public static final String NativeTypeWeibo = "1";


	public static final int LIST_VIEW_TYPE_LIST = 0;
	public static final int LIST_VIEW_TYPE_ICON = 1;

	// 圈子模块


	/** 圈子方法 **/
	public static final String METHOD_GETCIRCLES = "GetCirclesList";
	public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";
	public static final String METHOD_GETCONTACTS = "GetUsersByCID";
	public static final String METHOD_GETMESSAGES = "GetMessages";
	public static final String METHOD_GETUSERBYID = "GetUserByUID";
	public static final String METHOD_SENDMESSAGE = "SendMessage";
	public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";
	public static final String JOIN_CIRCLE = "JoinCircles";
	public static final String QUIT_CIRCLE = "QuitCircle";



	// 电商模块
	public static final String ECA_INTERFACE_PATH = domainUrl + "ecomA/";
	/**
	 * E-commerce URLs ending in ModuleType= or orderid= are open query strings the caller must
	 * complete, e.g. GET_ECA_ORDER_NO_PATH plus 5 gives a path ending ecomA/AddOrder?ModuleType=5.
	 */
	public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH + "GetCategory";
	public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH + "GetCarousel"; // 幻灯片
	public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH + "GetProductList"; // 商品列表
	public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH + "GetProductDetail"; // 商品详情
	public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH + "GetFile"; // 文件
	public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH
			+ "ManageFavorites?ModuleType="; // 收藏夹
	public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "GetFavorites"; // 得到收藏夹内容
	public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH + "GetOrderList"; // 得到订单列表
	public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "AddComplaints?ModuleType="; // 举报虚假产品

	public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH + "AddOrder?ModuleType="; // 得到订单号码
	public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH + "alipay/Trade?orderid="; // 提交订单
	public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH + "GetOrderDetail"; // 订单详情




	// 文章模块
	public static final String ARTICLEC_GET_MESSAGE_LIST = domainUrl
			+ "ArticleC/GetMessageList";
	// 微博模块

	public static String WEIBOA_INTERFACE_GET_WEIBOLIST = domainUrl
			+ "WeiboA/Home/GetWeiboList";
	public static final String ARTICLED_GET_CONTENT = domainUrl
			+ "ArticleD/GetSingleMessage";

	// 案例活动异业联盟异业联盟
	public static final String SHELLC_GET_CONTENT = domainUrl
			+ "ShellC/GetShellAD";

	// 用户中心
	public interface Usercentre {
		/**
		 * Interface members are implicitly public static final, so these act as constants; unlike
		 * most URLs here they name fixed hosts and do not depend on domainUrl.
		 */
		String base = "http://wap.example/";
		String WEWAP_HOST_URL = base ;
		String WECHAT_HOST_URL = "http://wx.example/" ;
		String getCaptcha = WEWAP_HOST_URL + "getCaptcha.action";
	}

	// LBSA 位置
	public static final String LBSA_INTERFACE_GETMAP = domainUrl
			+ "lbsawap/list.htm?ecid=";
	// ShakeA
	public static final String SHAKEA_GET_CONTENT = domainUrl
			+ "ShakeA/GetMessageContent";
	public static final String SHAKEA_GET_MESSAGE = domainUrl
			+ "ShakeA/GetShakeMessage";
	// 二维码
	public static final String TDCODEA_GET_MESSAGE = domainUrl
			+ "TDCodeA/GetSingleMessage?msgid=";

	// BroadCast
	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec690031.ASYNC_USER_SUCCESS";
	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690031.REFRESH_INBOX_LIST";
	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690031.REFRESH_INBOX_PROGRESS";
	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec690031.REFRESH_SETTING_LIST";
	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec690031.REFRESH_OUTBOX_LIST";
	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec690031.BROADCAST_SETTING_CHANGED";
	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690031broadcast_get_msgtype_success";
	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec690031.broadcast_async_serverinfo_success";
	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec690031.broadcast_refresh_nofigy";
	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690031.refresh_inbox_list_byuser";
	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec690031.REFRESH_COMPANYAPP_LIST";
	// 创建了主界面，万一被杀死需要重新登陆
	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec690031.BROADCAST_CREATED_ACTIVITY";
	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";
	// ip push
	// 开启/关闭 推送功能成功发送广播
	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec690031.android.braodcast_action_open_client";

	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec690031.android.braodcast_action_open_pushb";
	
	
	
    public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec690031.android.service.DownwardService";
	
	public static final String BROADCAST_APPWIDGET_UPWARD ="com.evdazo.tt.ec690031.android.service.UpwardService";

	/** IPPUSH 新消息通知广播 **/
	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690031.android.braodcast_action_received_new_message";

	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE ="com.evdazo.tt.ec690031.android.braodcast_pushb_action_received_new_message";

	/** IPPUSH 收到推送消息 **/
	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec690031.android.braodcast_pushb_action_receive_msg";

	/** 刷新收件箱列表 **/
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690031.pushb.refresh_inbox_list";

	/** 获取消息类型状态完毕 **/
	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690031.pushb.broadcast_get_msgtype_success";

	/** 刷新公司应用图标 **/
	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec690031.pushb.broadcast_refresh_icon";
	/** 刷新公告 **/
	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec690031.pushb.broadcast_refresh_nofigy";
	/** 刷新收件箱界面 **/
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec690031.pushb.refresh_inbox_list_byuser";
	/** 刷新收件箱界面进度 **/
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690031.pushb.refresh_inbox_progress";

	public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690031.android.braodcast_action_receive_msg";

	public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec690031.android.braodcast_action_send_msg_done";

	public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec690031.android.braodcast_action_send_msg_fail";


	public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec690031.udp_braodcast_action_bind";

	public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690031.udp_braodcast_action_receivenms";

	public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec690031.udp_braodcast_action_active_resp";

	public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec690031.udp_braodcast_action_bind_resp";  

	/** IP命令编号:心跳 **/
	public static final int TT_UDPCOMMAND_ACTIVE = 5;
	/** IP命令编号:心跳响应 **/
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = 0x80000005; 

	// VideoC模块
	public interface Videoc {
		/**
		 * Also implicit constants on a fixed host; MODULE_VIDEOC_CATEGORY ends in ? so callers
		 * append the query parameters.
		 */
		String HOME = "http://wap.example/video/video!listLayOut.action";
		String MODULE_VIDEOC_CATEGORY = "http://wap.example/video/category!list.action?";
		String MODULE_VIDEOC_DETAIL = "http://wap.example/video!getVideoDetail.action";
		String MODULE_VIDEOC_ROOT = "http://wap.example/";
	}

	// EComB模块
	public static class getEcb {
		/**
		 * SHAREROOT and ecb_moduleType are mutable statics shared by every user of getEcb, while
		 * the other EComB URLs are final. All are built from ClientConfig.ModuleServer directly
		 * rather than domainUrl, which gives the same prefix followed by /EComB/.
		 */
		public static String SHAREROOT = ClientConfig.ModuleServer + "/EComB/detail.html?";
		public static int ecb_moduleType = 0;
		public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer + "/EComB/ashx/";
		public static final String MODULE_ECB_TRACK = ClientConfig.ModuleServer + "/EComB/WuLiu.html?";
		public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL + "Consultation.ashx";
		public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL + "AddAddress.ashx";
		public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductList.ashx";
		public static final String MODULE_ECB_GET_HOME_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";
		/**
		 * Resolves to the same endpoint as MODULE_ECB_GET_HOME_BANNERLIST.
		 */
		public static final String MODULE_ECB_SHOW_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";
		public static final String MODULE_ECB_SHOW_SHOPDETAIL = MODULE_ECB_BASE_URL + "GetProductByID.ashx";
		public static final String MODULE_ECB_CARD_DELETE = MODULE_ECB_BASE_URL + "ShoppingCarDelete.ashx";
		/**
		 * Resolves to the same GetProductByID.ashx endpoint as MODULE_ECB_SHOW_SHOPDETAIL.
		 */
		public static final String MODULE_ECB_CATEGORY_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductByID.ashx";
		public static final String MODULE_ECB_SEARCH_SHOPDLIST = MODULE_ECB_BASE_URL + "Search.ashx";
		public static final String MODULE_ECB_SHOW_WAPDETAIL = MODULE_ECB_BASE_URL + "GetProductinfoByID.ashx";
		public static final String MODULE_ECB_CATEGORY_LIST = MODULE_ECB_BASE_URL + "GetSortList.ashx";
		public static final String MODULE_ECB_CARD_ADD = MODULE_ECB_BASE_URL + "AddProToCar.ashx";
		public static final String MODULE_ECB_CARD_GETCARDLIST = MODULE_ECB_BASE_URL + "GetShoppingCar.ashx";
		public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL + "GetAttribute.ashx";
		public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL + "GetMyOrder.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILLIST = MODULE_ECB_BASE_URL
				+ "GetOrderProductList.ashx";
		public static final String MODULE_ECB_LOGISTICS_PRICE = MODULE_ECB_BASE_URL + "GetFreightTemplate.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = MODULE_ECB_BASE_URL + "JiFenPay.ashx";
		public static final String MODULE_ECB_ORDER_JIFENPAYALL = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";
		public static final String MODULE_ECB_ORDER_VIP_PAY = MODULE_ECB_BASE_URL + "OrderSubmitAndVIP.ashx";
		public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL + "ShoppingCarSubmit.ashx";
		public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL + "GetOrder.ashx";
		/**
		 * Resolves to the same OrderSubmit.ashx endpoint as MODULE_ECB_ORDER_JIFENPAYALL.
		 */
		public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";
		public static final String MODULE_ECB_PAY_ON_DELIVERY = MODULE_ECB_BASE_URL + "OrderPayOnDelivery.ashx";
		public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL + "AlipayTrade.ashx";
		public static final String MODUEL_ECB_YLZF = ClientConfig.ModuleServer + "/EcomB/Order.html";
	}

	// PicA模块
	public static class getPicA {
		/**
		 * getPicA initializes on its own first use, not together with Constants, so these fields
		 * read domainUrl at that moment; a domainUrl changed before that first use is picked up,
		 * one changed afterwards is not.
		 */
		public static final String module_pica_INTERFACE_SERVER = domainUrl + "pica/";
		public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER + "GetCategory";
		public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER + "GetList";
		public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER + "GetDetailList";
		public static final String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER + "AddCount";
	}

	// NewsB模块
	public static class getNewsB {
		/**
		 * Same lazy nested-class initialization as getPicA: the NewsB URLs read domainUrl when
		 * getNewsB is first touched and stay fixed from then on.
		 */
		public static final String module_newsb_INTERFACE_SERVER = domainUrl + "newsb/";
		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER + "GetCatagory";
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER + "GetCarousel";
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER + "GetNewsListByPage";
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER + "GetNewsContent";
	}

}
