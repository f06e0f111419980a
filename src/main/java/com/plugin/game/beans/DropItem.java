/*
 * Describes one dropped item and turns it into a view through getDropView. The item carries ids, a
 * type, flags, a count, an effect name, images and a nested OriginDataBean with details of the
 * source resource. getDropView reads dropType to choose among three drop views, hands the item to
 * the chosen view and calls drop() on it before returning it. Apart from that factory, every
 * member is a plain getter or setter that stores or returns values unchanged.
 */
package com.plugin.game.beans;

import com.plugin.game.contents.games.interfaces.IDrop;
import com.plugin.game.contents.games.view.drops.DropKdView;
import com.plugin.game.contents.games.view.drops.FriendImprintView;
import com.plugin.game.contents.games.view.drops.GoldDropView;
import com.dornelia.base.ui.IUIContext;

public class DropItem {

    /**
     * id : 64
     * rId : 101971208884
     * type : image
     * isOver : false
     * discard : false
     * dropType : 2
     * num : 1
     * effect : fallDown
     * optionId : -1
     * name :
     * frontImageUrl :
     * oppositeImageUrl :
     * originData!!!!!!!!!!!!!
     */

    private String id;
    private long rId;
    private String type;
    private boolean isOver;
    private boolean discard;
    private int dropType;//0是普通掉落，1是金币，2是友人帐
    private int num;
    private String effect;
    /**
     * optionId and rId are longs, so their values are not limited to the int range; the nested
     * bean's rId is a long too.
     */
    private long optionId;
    private String name;
    /**
     * frontImageUrl and oppositeImageUrl here are separate from the same-named fields in
     * OriginDataBean, so setting one does not change the other.
     */
    private String frontImageUrl;
    private String oppositeImageUrl;
    /**
     * originData is null until set, and getDropView does not read it.
     */
    private OriginDataBean originData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The outer accessors are getrId and setrId, while the nested bean uses getRId and setRId for
     * its own rId.
     */
    public long getrId() {
        return rId;
    }

    public void setrId(long rId) {
        this.rId = rId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The getter isOver() and the setter setOver both drop the field's is prefix from the property
     * name.
     */
    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public boolean isDiscard() {
        return discard;
    }

    public void setDiscard(boolean discard) {
        this.discard = discard;
    }

    public int getDropType() {
        return dropType;
    }

    public void setDropType(int dropType) {
        this.dropType = dropType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public long getOptionId() {
        return optionId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }

    public void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    public String getOppositeImageUrl() {
        return oppositeImageUrl;
    }

    public void setOppositeImageUrl(String oppositeImageUrl) {
        this.oppositeImageUrl = oppositeImageUrl;
    }

    public OriginDataBean getOriginData() {
        return originData;
    }

    public void setOriginData(OriginDataBean originData) {
        this.originData = originData;
    }

    /**
     * Details of the resource behind a drop. Many fields are typed Object, so their setters accept
     * any value and callers must cast what the getters return. The String and int fields are
     * plain. Until set, the ints read 0 and all other fields read null.
     */
    public static class OriginDataBean {

        /**
         * aiId : null
         * drId : null
         * rId : 101971208884
         * drcId : 19
         * resourceName : 友人帐1
         * keyName : 友人帐1.png
         * resourceUrl : null
         * isHaveSubtitle : null
         * oppositeImageUrl :
         * producer : null
         * videoImageUrl : null
         * castMembers : null
         * keyImageMini : null
         * videoImageMiniUrl : null
         * staffMembers : null
         * createGameTeam : null
         * createStepTeam : null
         * resourceSize : 0
         * isUse : null
         * sendCount : 1
         * duration : null
         * isOpen : N
         * privateKey : null
         * createDate : 2017-12-07 18:12:04
         * updateDate : 2017-12-07 18:18:49
         * resourceType : openTxt
         */

        private Object aiId;
        /**
         * drId here is an Object, unlike the int drId in CharactersBean, so its runtime type
         * depends on what was stored.
         */
        private Object drId;
        private long rId;
        private int drcId;
        private String resourceName;
        private String keyName;
        private Object resourceUrl;
        private Object isHaveSubtitle;
        private String keyImage;
        private String frontImageUrl;
        private String oppositeImageUrl;
        private Object producer;
        private Object videoImageUrl;
        private Object castMembers;
        private String keyImageMini;
        private Object videoImageMiniUrl;
        private Object staffMembers;
        private Object createGameTeam;
        private Object createStepTeam;
        /**
         * resourceSize and sendCount are ints and read 0 when never set.
         */
        private int resourceSize;
        /**
         * isUse and isOpen are Strings, not booleans, so tests on them compare text. Their getters
         * are getIsUse and getIsOpen.
         */
        private String isUse;
        private int sendCount;
        private Object duration;
        private String isOpen;
        private Object privateKey;
        /**
         * createDate and updateDate are kept as text, and nothing here parses them into dates.
         */
        private String createDate;
        private String updateDate;
        private String resourceType;

        public long getRId() {
            return rId;
        }

        public void setRId(long rId) {
            this.rId = rId;
        }

        public int getDrcId() {
            return drcId;
        }

        public void setDrcId(int drcId) {
            this.drcId = drcId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getKeyName() {
            return keyName;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public Object getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(Object resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getKeyImage() {
            return keyImage;
        }

        public void setKeyImage(String keyImage) {
            this.keyImage = keyImage;
        }

        public String getFrontImageUrl() {
            return frontImageUrl;
        }

        public void setFrontImageUrl(String frontImageUrl) {
            this.frontImageUrl = frontImageUrl;
        }

        public String getOppositeImageUrl() {
            return oppositeImageUrl;
        }

        public void setOppositeImageUrl(String oppositeImageUrl) {
            this.oppositeImageUrl = oppositeImageUrl;
        }

        public Object getVideoImageUrl() {
            return videoImageUrl;
        }

        public void setVideoImageUrl(Object videoImageUrl) {
            this.videoImageUrl = videoImageUrl;
        }

        public String getKeyImageMini() {
            return keyImageMini;
        }

        public void setKeyImageMini(String keyImageMini) {
            this.keyImageMini = keyImageMini;
        }

        public Object getVideoImageMiniUrl() {
            return videoImageMiniUrl;
        }

        public void setVideoImageMiniUrl(Object videoImageMiniUrl) {
            this.videoImageMiniUrl = videoImageMiniUrl;
        }

        public int getResourceSize() {
            return resourceSize;
        }

        public void setResourceSize(int resourceSize) {
            this.resourceSize = resourceSize;
        }

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public Object getPrivateKey() {
            return privateKey;
        }

        public void setPrivateKey(Object privateKey) {
            this.privateKey = privateKey;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public Object getAiId() {
            return aiId;
        }

        public void setAiId(Object aiId) {
            this.aiId = aiId;
        }

        public Object getDrId() {
            return drId;
        }

        public void setDrId(Object drId) {
            this.drId = drId;
        }

        public Object getIsHaveSubtitle() {
            return isHaveSubtitle;
        }

        public void setIsHaveSubtitle(Object isHaveSubtitle) {
            this.isHaveSubtitle = isHaveSubtitle;
        }

        public Object getProducer() {
            return producer;
        }

        public void setProducer(Object producer) {
            this.producer = producer;
        }

        public Object getCastMembers() {
            return castMembers;
        }

        public void setCastMembers(Object castMembers) {
            this.castMembers = castMembers;
        }

        public Object getStaffMembers() {
            return staffMembers;
        }

        public void setStaffMembers(Object staffMembers) {
            this.staffMembers = staffMembers;
        }

        public Object getCreateGameTeam() {
            return createGameTeam;
        }

        public void setCreateGameTeam(Object createGameTeam) {
            this.createGameTeam = createGameTeam;
        }

        public Object getCreateStepTeam() {
            return createStepTeam;
        }

        public void setCreateStepTeam(Object createStepTeam) {
            this.createStepTeam = createStepTeam;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public Object getDuration() {
            return duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }
    }

    /**
     * Factory that picks the drop view by dropType, gives it the item and starts it. dropType 2
     * gives a FriendImprintView built with gameId and chapterId, and 1 gives a GoldDropView. 0 and
     * every other value fall through to DropKdView. chapterId is used only for the dropType 2
     * view. A null json throws NullPointerException at the first dropType read, before any view is
     * built.
     */
    public static IDrop getDropView(IUIContext context, String gameId, String chapterId, DropItem json) {
        IDrop drop;
        // The tests for 2 and 1 are exclusive, so their order does not change which view is
        // chosen.
        if (json.dropType == 2) {
            drop = new FriendImprintView(context, gameId, chapterId);
        } else if (json.dropType == 1) {
            drop = new GoldDropView(context, gameId);
        } else {
            drop = new DropKdView(context, gameId);
        }
        // setDropItem comes before drop(), so the view already holds this item when drop() runs.
        drop.setDropItem(json);
        drop.drop();
        return drop;
    }
}
