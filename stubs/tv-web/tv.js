// tv.js：网页资源的脚本（替身仓库中的版本）
window.TV_SCRIPT_VERSION = "1";
