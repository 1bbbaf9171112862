// tv.js 种子：随应用发布，首次启动前的脚本副本
window.TV_SCRIPT_VERSION = "seed";
