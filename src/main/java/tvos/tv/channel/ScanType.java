package tvos.tv.channel;

public enum ScanType {
    TYPE_FULL,                //完整搜索
    TYPE_NIT,                 //NIT 搜索
    TYPE_MANUAL,              //手动搜索
    TYPE_OPERATOR,            //运营商搜索
    TYPE_UPDATE,              //更新搜索
    TYPE_ADVANCE,             //高级搜索
    TYPE_SUPER,               //魔鬼搜索
    TYPE_UHF,                 //UHF 搜索
    TYPE_UHF_UPDATE,          //UHF 频道更新搜索
    TYPE_TKGS,                //TKGS 搜索
    TYPE_TKGS_VERSION_CHECK;  //TKGS 版本检测

    private ScanType() {
    }
}
