/*
 * Keeps a small board of circular bubbles inside a rectangle, and places them, separates close
 * ones and steps their motion and per-bubble animations each frame. layoutBubbles drives
 * placement: spawnBubbles lays bubbles on a jittered ring, then bounceBubbles, collideBubbles and
 * removeOverlaps thin out close pairs, and finally simple bubbles are topped up and given shuffled
 * ids. update calls advanceBubbles and, only at level 103, bounceBubbles, so motion depends on the
 * static level set through configure. The bubble list, ballCount, colorIds and the fixed 11-slot
 * flag arrays, indexed by list position, are shared by these methods. level, mode, radius and
 * margin are static and so are shared by every instance.
 */
package app.fan.bubble;

import android.graphics.PointF;
import android.graphics.RectF;

import app.attrs.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubbleBoard {
    /**
     * Number of type 801 bubbles. layoutBubbles, spawnBubbles and copyBubbles recount it, while
     * collideBubbles and removeOverlaps subtract one for each bubble they remove, whatever its
     * type.
     */
    private int                     ballCount;                      // 泡泡數量
    
    /**
     * Five points built by setBounds and read by the top-up step of layoutBubbles, so setBounds
     * must run before any layout that needs to add bubbles.
     */
    private PointF[]                spawnPoints;                    // 補發泡泡的起始位置
    /**
     * Each speed component is drawn as (nextFloat - 0.5) * initialSpeed, so with 10 it lies in
     * [-5, 5). Magnitudes under 1.5 are replaced by +1.5.
     */
    private float                   initialSpeed = 10f;            // 初始化gen speedX, speedY

    /**
     * Set by layoutBubbles to the number of type 802 bubbles counted before the top-up.
     */
    private int                     invalidCount;                    // 失效泡泡number
    /**
     * setSelectedIndex keeps it within [0, ballCount). layoutBubbles and copyBubbles reset it to
     * 0.
     */
    private int                     selectedIndex = 0;              // 選取泡泡index
    /**
     * Indexed by position in bubbles, so the list is expected to hold at most 11 entries.
     * setEnabledFlags and fillEnabledFlags accept only arrays of exactly this length.
     */
    private boolean[]               enabledFlags = new boolean[11];  // ball flag enabled

    /**
     * Filled in the order of the type 801 bubbles. After layoutBubbles it holds 1..n; after
     * copyBubbles it holds the caller's ids.
     */
    private int[]                   colorIds = new int[11];  // ball color ids

    /**
     * layoutBubbles writes true for each type 801 bubble and false for each type 802 bubble at
     * that bubble's list index.
     */
    private boolean[]               hitFlags = new boolean[11]; // sim ball status
    
    private Random                  random = new Random();
    /**
     * Default area used until setBounds is called. Its centre is the reference point for choosing
     * which bubble of a close pair is removed.
     */
    private RectF                   bounds = new RectF(0, 0, 1920, 1080);
    /**
     * Stays null until setWall gets a non-null rectangle. Passing null later leaves the old wall
     * in place.
     */
    private RectF                   wall;					//牆
    /**
     * Counts layouts that ended with at least one type 802 bubble. While it is 0, spawnBubbles
     * forces extra bubbles in randomized generations.
     */
    private int                     roundCount = 0;
    /**
     * Raised once per spawnBubbles call. Randomized counts apply only when it is above 1, that is,
     * from the third spawn after construction or reset.
     */
    private int                     generation = 0;         // gen count
    /**
     * Grows by 10 on each layoutBubbles pass, and retries stop once it reaches 50, so one layout
     * runs at most five passes. It is set back to 0 when a pass is accepted.
     */
    private int                     coverAttempts;           // handle num
    private ArrayList<Bubble>       bubbles = new ArrayList<Bubble>();

    /**
     * These are static, so configure and the setters below change every instance at once. Level
     * 103 turns on motion, and mode 1002 switches counts to a base of 3.
     */
    private static int              level;
    private static int              mode;
    private static int              ballRadius = 40;         // ball size
    private static int              edgeMargin = 60;         // 邊緣距離

    /**
     * Created on first use by pickRandomIndices and reused by later calls.
     */
    private static Random           sharedRandom;

    /**
     * Mutable record for one bubble, whose fields the board updates in place. Type 801 bubbles get
     * ids from 1 and count toward ballCount, while type 802 bubbles get id 0. Status 202 marks a
     * running action and 204 a finished one.
     */
    public static class Bubble {
        public int           id;             //id
        public int           type = 801;     //類型   e.g: 泡泡 置入物
        public int           radius;         //半徑
        public float         speedX;         //xSpeed
        public float         speedY;         //ySpeed
        public float         x;              //x
        public float         y;              //y
        public int           color = 0;      //色
        public boolean       frozen = false; //frozen
        public int           frame;          //閃爍動畫幀數
        public float         wobble = 0.1f;  //閃爍增幅
        public int           action = 100;   //狀態
        public int           status = 201;
        /**
         * moveBubble recentres this rectangle on x, y, while animations in advanceBubbles shrink
         * or shift it without changing x and y.
         */
        public RectF         bounds;         //區域 ( 辨別 碰撞 )

        @Override
        public String toString() {
            return String.format("id=%d, r=%d, sx=%f, sy=%f, x=%f, y=%f, color=%d, type=%d", id, radius, speedX, speedY, x, y, color, type);
        }
    }

    /**
     * Calls configure with 101 and 1001, which resets the static level and mode for every
     * instance. configure must therefore be called after constructing a board to get level 103
     * motion or mode 1002.
     */
    public BubbleBoard() {
        BubbleBoard.configure(101, 1001);
        invalidCount = 0;
    }

    public static void setEdgeMargin(int edgeMargin) {
        BubbleBoard.edgeMargin = edgeMargin;
    }

    /**
     * Read when spawn points and new bubbles are built. Bubbles that already exist keep their
     * radius.
     */
    public static void setBallRadius(int ballRadius) {
        BubbleBoard.ballRadius = ballRadius;
    }

    public static void configure(int level, int mode) {
        BubbleBoard.level = level;
        BubbleBoard.mode = mode;
    }

    /**
     * 進行碰撞 移動泡泡
     */
    private Bubble moveBubble(Bubble bubble) {
        /**
         *  一: ball move
         *  二: wall calculate
         */
        float newY = bubble.y + bubble.speedY;
        float newX = bubble.x + bubble.speedX;

        // 碰到邊界反彈
        if ((newY >= (bounds.bottom - bubble.radius))
                || (newY <= (bounds.top + bubble.radius))) {
            // Crossing the edge, inset by the radius, steps the bubble back by one speed and flips
            // that component instead of clamping it. With bottom 1080, radius 40, y 1035 and
            // speedY 6: newY is 1041, which is >= 1040, so y becomes 1029 and speedY becomes -6.
            bubble.y = bubble.y - bubble.speedY;
            bubble.speedY = -bubble.speedY;
        } else {
            bubble.y = newY;
        }

        // X is handled the same way and independently, so a corner hit flips both components.
        if ((newX <= (bounds.left + bubble.radius))
                || (newX >= (bounds.right - bubble.radius))) {
            bubble.x = bubble.x - bubble.speedX;
            bubble.speedX = -bubble.speedX;
        } else {
            bubble.x = newX;
        }

        // 碰到 wall 反彈
        if (wall != null) {
            // A wall centred left of x 1000 is treated as covering the top-left corner, and any
            // other wall as covering the top-right. A bubble whose next position is above
            // wall.bottom and past the wall's inner edge, both widened by the radius, is stepped
            // back on both axes with both speeds flipped. The test uses newX and newY from before
            // the edge reflection above.
            if (wall.centerX() < 1000) {
                if (newY <= (wall.bottom + bubble.radius) && newX <= (wall.right + bubble.radius)) {
                    bubble.x = bubble.x - bubble.speedX;
                    bubble.speedX = -bubble.speedX;
                    bubble.y = bubble.y - bubble.speedY;
                    bubble.speedY = -bubble.speedY;
                }
            } else {
                if (newY <= (wall.bottom + bubble.radius) && newX >= (wall.left - bubble.radius)) {
                    bubble.x = bubble.x - bubble.speedX;
                    bubble.speedX = -bubble.speedX;
                    bubble.y = bubble.y - bubble.speedY;
                    bubble.speedY = -bubble.speedY;
                }
            }
        }
        // The rectangle must already exist; spawnBubbles, layoutBubbles and copyBubbles create it.
        bubble.bounds.set(bubble.x - bubble.radius, bubble.y - bubble.radius, bubble.x + bubble.radius, bubble.y + bubble.radius);
        return bubble;
    }

    /**
     *  碰撞 move條件斷定
     */
    private float normalizedDistance(float x1, float y1, float x2, float y2, float r1, float r2) {
        // Squared centre distance over the squared radius sum, which avoids a square root; a value
        // below 1 means the circles overlap. With both radii 40, centres 70 apart give 4900/6400 ≈
        // 0.77, and centres 85 apart give 7225/6400 ≈ 1.13.
        float dx = x1 - x2;
        float dy = y1 - y2;
        float sumRadius = r1 + r2;
        return (dx * dx + dy * dy) / (sumRadius * sumRadius);
    }

    private int collideBubbles() {
        // Works on a local count and a snapshot, so bubbles can be removed from the live list
        // during the loops. Every ordered pair is visited, so each pair is seen twice.
        int localBallCount = ballCount;
        int bounceCount = 0;
        List<Bubble> snapshot = new ArrayList<Bubble>(bubbles);
        for (Bubble bubbleA : snapshot) {
            for (Bubble bubbleB : snapshot) {
                if (bubbleB == bubbleA) continue;

                float distance = normalizedDistance(bubbleA.x, bubbleA.y, bubbleB.x, bubbleB.y, bubbleA.radius, bubbleB.radius);
                // In an overlapping pair, the bubble nearer the bounds centre is removed, or A on
                // a tie. If indexOf no longer finds that bubble, the pair is skipped.
                if (distance < 1f) {
                    int removeIndex;
                    float centerX = bounds.centerX();
                    float centerY = bounds.centerY();

                    // 移除離中心較近的泡泡
                    if (distance(centerX, centerY, bubbleA.x, bubbleA.y) <= distance(centerX, centerY, bubbleB.x, bubbleB.y)) {
                        removeIndex = bubbles.indexOf(bubbleA);
                        if (removeIndex < 0 || removeIndex >= bubbles.size()) continue;
                    } else {
                        removeIndex = bubbles.indexOf(bubbleB);
                        if (removeIndex < 0 || removeIndex >= bubbles.size()) continue;
                    }
                    bubbles.remove(removeIndex);
                    localBallCount -= 1;
                } else if (distance < 1.15f) {
                    bounceCount += 1;

                    // x, y軸泡泡速度
                    bubbleA.speedY = bubbleA.y > bubbleB.y ? Math.abs(bubbleA.speedY) : -Math.abs(bubbleA.speedY);
                    bubbleB.speedY = bubbleA.y > bubbleB.y ? -Math.abs(bubbleB.speedY) : Math.abs(bubbleB.speedY);
                    bubbleA.speedX = bubbleA.x > bubbleB.x ? Math.abs(bubbleA.speedX) : -Math.abs(bubbleA.speedX);
                    bubbleB.speedX = bubbleA.x > bubbleB.x ? -Math.abs(bubbleB.speedX) : Math.abs(bubbleB.speedX);

                    // bubbleA位置
                    float newY = bubbleA.y + bubbleA.speedY;
                    float newX = bubbleA.x + bubbleA.speedX;
                    if (newY >= (bounds.bottom - bubbleA.radius) || newY <= (bounds.top + bubbleA.radius)) {
                        bubbleA.y = bubbleA.y - bubbleA.speedY;
                        bubbleA.speedY = -bubbleA.speedY;
                    } else bubbleA.y = newY;
                    if (newX <= (bounds.left + bubbleA.radius) || newX >= (bounds.right - bubbleA.radius)) {
                        bubbleA.x = bubbleA.x - bubbleA.speedX;
                        bubbleA.speedX = -bubbleA.speedX;
                    } else bubbleA.x = newX;
                    int idxA = bubbles.indexOf(bubbleA);
                    if (idxA >= 0 && idxA < bubbles.size()) bubbles.set(idxA, bubbleA);

                    // 寫回 bubbleB
                    int idxB = bubbles.indexOf(bubbleB);
                    if (idxB >= 0 && idxB < bubbles.size()) bubbles.set(idxB, bubbleB);
                }
            }
        }
        ballCount = localBallCount;
        return bounceCount;
    }

    /**
     * Euclidean distance, used to rank bubbles by closeness to the bounds centre and to space
     * spawns.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static int getLevel() {
        return BubbleBoard.level;
    }

    /**
     * Returns count distinct values from [0, max) in draw order, redrawing duplicates. count must
     * not exceed max, or the loop cannot end. With count equal to max, as layoutBubbles calls it,
     * the result is a random permutation, for example [2, 0, 1] for 3.
     */
    public static ArrayList pickRandomIndices(int count, int max) {
        if (sharedRandom == null) {
            sharedRandom = new Random();
        }

        Random random = sharedRandom;
        ArrayList results = new ArrayList();

        // 不想要重複所以用 while
        while (results.size() < count) {
            int newIndex = random.nextInt(max);
            // contains compares boxed Integers by value, so repeats are rejected.
            if (!results.contains(newIndex)) {
                results.add(newIndex);
            }
        }

        return results;
    }

    /**
     * True when the centre distance is <= sqrt(1.15) ≈ 1.072 times the radius sum, the same band
     * collideBubbles treats. With radii 40, that is about 85.8 px between centres.
     */
    private boolean overlaps(float x1, float y1, float x2, float y2, float r1, float r2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float sumRadius = r1 + r2;
        return dx * dx + dy * dy <= (sumRadius * sumRadius) * 1.15f;
    }

    /**
     * Uses the same removal rule as collideBubbles but across the whole wider band, so pairs that
     * are merely close also lose their more central bubble.
     */
    private void removeOverlaps() {
        List<Bubble> list = new ArrayList<Bubble>(bubbles);
        int count = ballCount;
        for (Bubble a : list) {
            for (Bubble b : list) {
                if (b != a && overlaps(a.x, a.y, b.x, b.y, a.radius, b.radius)) {
                    int targetIndex;

                    float centerX = bounds.centerX();
                    float centerY = bounds.centerY();

                    // 移除離中心較近的泡泡
                    if (distance(centerX, centerY, a.x, a.y) <= distance(centerX, centerY, b.x, b.y)) {
                        targetIndex = bubbles.indexOf(a);
                        if (targetIndex < 0 || targetIndex >= bubbles.size()) continue;
                    } else {
                        targetIndex = bubbles.indexOf(b);
                        if (targetIndex < 0 || targetIndex >= bubbles.size()) continue;
                    }
                    bubbles.remove(targetIndex);
                    count--;
                }
            }
        }
        ballCount = count;
    }

    /**
     * Restarts the action only when the bubble is not already running it with status 202, so
     * calling this every frame does not reset frame to 0. Out-of-range indices are ignored.
     */
    public void startBubbleAction(int poolIndex, int typeState, float wobble) {
        if (poolIndex >= 0 && poolIndex < bubbles.size()) {
            Bubble bubble = bubbles.get(poolIndex);
            if (bubble.status != 202 || bubble.action != typeState) {
                bubble.action = typeState;
                bubble.frame = 0;
                bubble.wobble = wobble;
                bubble.status = 202;
                bubbles.set(poolIndex, bubble);
            }
        }
    }

    public void setBounds(RectF bounds) {
        if (bounds != null) {
            // Keeps the caller's RectF object itself, so later changes to it move the play area.
            this.bounds = bounds;
            if (this.spawnPoints == null) {
                this.spawnPoints = new PointF[5];
            }

            float centerX = this.bounds.centerX();
            float centerY = this.bounds.centerY();

            // Points step diagonally up-left from the centre by the radius in effect at this call.
            // For 1920x1080 with radius 40 they are (960,540), (920,500), (880,460), (840,420) and
            // (800,380).
            for (int i = 0; i < 5; ++i) {

                this.spawnPoints[i] = new PointF(centerX - i * this.ballRadius, centerY - i * this.ballRadius);
            }
        }

    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < ballCount) {
            this.selectedIndex = index;
        }
    }

    // 設定泡泡需避開的牆區域
    public void setWall(RectF wall) {
        if (wall != null) {
            this.wall = wall;
        }
    }

    /**
     * Copies element by element. On null or a wrong length it returns false and leaves the flags
     * unchanged.
     */
    public boolean setEnabledFlags(boolean[] flags) {
        if (flags != null && flags.length == this.enabledFlags.length) {
            for (int i = 0; i < this.enabledFlags.length; ++i) {
                this.enabledFlags[i] = flags[i];
            }
            return true;
        } else {
            return false;
        }
    }

    public void setInitialSpeed(float speed) {
        this.initialSpeed = speed;
    }

    public void spawnBubbles(boolean randomize) {
        if (this.bounds == null) {
            return;
        }
        if (this.bubbles == null) {
            this.bubbles = new ArrayList<Bubble>();
        }

        Logger.log("Dev1", "tryCreateBall");
        // Earlier bubbles are dropped, so list indices restart at 0 and the flag arrays line up
        // with the new layout.
        this.bubbles.clear();
        float centerX = this.bounds.centerX();
        float centerY = this.bounds.centerY();
        float width = this.bounds.width();
        float height = this.bounds.height();
        // The ring radius is the shorter side divided by 2.5, so 1920x1080 gives 1080 / 2.5 = 432.
        float spread = width / 2.5f;
        if (this.bounds.width() > this.bounds.height()) {
            spread = height / 2.5f;
        }

        int count = 6;
        if (mode == 1002) {
            count = 3;
        }
        // From the third generation, randomized spawns add 0 to 5 extra bubbles (0 to 3 in mode
        // 1002). While no round has had traps, a zero draw is replaced by 1 to 4 (1 to 3). For
        // example, mode 1001 with an extra of 2 gives 8 bubbles.
        if (randomize && this.generation > 1) {

            int extra = this.random.nextInt(6);
            if (mode == 1002) {
                extra = this.random.nextInt(4);
            }

            if (this.generation >= 2) {
                if (this.roundCount < 1 && extra < 1) {
                    extra = this.random.nextInt(4) + 1;
                    if (mode == 1002) {
                        extra = this.random.nextInt(3) + 1;
                    }
                }
            }

            count = Math.max(0, extra) + 6;
            if (mode == 1002) {
                count = Math.max(0, extra) + 3;
            }
        }

        float angleStep = 6.2831855f / count;
        int[] types = new int[count];

        for (int i = 0; i < count; ++i) {
            types[i] = 801;
        }

        // One random slot per bubble above the base count becomes type 802. Slots can repeat, so
        // there may be fewer traps than extras. In mode 1002 both loops run when count exceeds 6.
        if (count > 6) {
            for (int i = 0; i < count - 6; ++i) {
                int slot = this.random.nextInt(count);
                types[slot] = 802;
            }
        }

        if (mode == 1002 && count > 3) {
            for (int i = 0; i < count - 3; ++i) {
                int slot = this.random.nextInt(count);
                types[slot] = 802;
            }
        }

        int nextId = 1;
        int simpleCount = 0;

        for (int i = 0; i < count; ++i) {
            double radius = spread;
            double angle = i * angleStep;
            // Each position is on the ring at angle i * 2π / count, plus jitter of up to spread/2
            // either way on each axis, then clamped edgeMargin inside the bounds. For 1920x1080
            // and i 0, x falls between about 1176 and 1608.
            float x = (float) (radius * Math.cos(angle) + centerX + (this.random.nextFloat() - 0.5f) * spread);
            float y = (float) (radius * Math.sin(angle) + centerY + (this.random.nextFloat() - 0.5f) * spread);
            if (x < this.bounds.left + this.edgeMargin) {
                x = this.bounds.left + this.edgeMargin;
            }

            if (y < this.bounds.top + this.edgeMargin) {
                y = this.bounds.top + this.edgeMargin;
            }

            if (x > this.bounds.right - this.edgeMargin) {
                x = this.bounds.right - this.edgeMargin;
            }

            if (y > this.bounds.bottom - this.edgeMargin) {
                y = this.bounds.bottom - this.edgeMargin;
            }

            // Only the previous bubble is checked. A redraw uses fresh random jitter and repeats
            // until the 2.5-radius spacing holds, so bubbles further back may still be close;
            // layoutBubbles deals with those afterwards.
            if (i > 0) {
                Bubble previous = this.bubbles.get(i - 1);
                if (this.distance(previous.x, previous.y, x, y) < this.ballRadius * 2.5f) {
                    // 與前一顆太近，重新產生這一顆
                    i--;
                    continue;
                }
            }

            Bubble bubble = new Bubble();
            bubble.radius = this.ballRadius;
            // A small draw of either sign becomes +1.5, so slow bubbles start moving toward larger
            // coordinates.
            float speed = (this.random.nextFloat() - 0.5f) * this.initialSpeed;
            if (Math.abs(speed) < 1.5f) {
                speed = 1.5f;
            }

            bubble.speedY = speed;
            bubble.x = x;
            bubble.y = y;
            speed = (this.random.nextFloat() - 0.5f) * this.initialSpeed;
            if (Math.abs(speed) < 1.5f) {
                speed = 1.5f;
            }

            bubble.speedX = speed;
            bubble.frozen = false;
            bubble.frame = 0;
            // Colours cycle 0, 1, 2 by ring position.
            bubble.color = i % 3;
            bubble.action = 100;
            bubble.wobble = 0.1f;
            bubble.bounds = new RectF(bubble.x - bubble.radius, bubble.y - bubble.radius, bubble.x + bubble.radius, bubble.y + bubble.radius);
            // Type 801 bubbles get ids 1, 2, 3 and so on in ring order and are counted; type 802
            // bubbles get id 0.
            if (types[i] == 801) {
                bubble.type = 801;
                bubble.id = nextId;
                ++nextId;
                ++simpleCount;
                this.bubbles.add(bubble);
            } else {
                bubble.type = 802;
                bubble.id = 0;
                this.bubbles.add(bubble);
            }
        }

        this.ballCount = simpleCount;
        ++this.generation;

    }

    /**
     * advanceBubbles moves bubbles, and at level 103 bounceBubbles then redirects the speeds of
     * close pairs for the next frame.
     */
    public void update() {
        this.advanceBubbles();
        if (BubbleBoard.level == 103) {
            this.bounceBubbles();
        }
    }

    /**
     * Iterates the live list. set replaces elements without changing the size, so it does not
     * disturb the loops. Only speed signs change while positions stay, and each close pair is
     * counted twice. Example: A at (100,100) and B at (150,120), both radius 40, leave A with
     * negative speedX and speedY and B with positive ones.
     */
    public int bounceBubbles() {
        int collisionCount = 0;

        for (Bubble bubbleA : this.bubbles) {
            for (Bubble bubbleB : this.bubbles) {
                // check是否碰撞  ( 誤差距離 )
                if (bubbleB != bubbleA && overlaps(bubbleA.x, bubbleA.y, bubbleB.x, bubbleB.y, bubbleA.radius, bubbleB.radius)) {
                    ++collisionCount;
                    bubbleA.speedY = bubbleA.y > bubbleB.y ? Math.abs(bubbleA.speedY) : -Math.abs(bubbleA.speedY);
                    bubbleB.speedY = bubbleA.y > bubbleB.y ? -Math.abs(bubbleB.speedY) : Math.abs(bubbleB.speedY);
                    bubbleA.speedX = bubbleA.x > bubbleB.x ? Math.abs(bubbleA.speedX) : -Math.abs(bubbleA.speedX);
                    bubbleB.speedX = bubbleA.x > bubbleB.x ? -Math.abs(bubbleB.speedX) : Math.abs(bubbleB.speedX);

                    int index = this.bubbles.indexOf(bubbleA);
                    this.bubbles.set(index, bubbleA);
                    index = this.bubbles.indexOf(bubbleB);
                    this.bubbles.set(index, bubbleB);
                }
            }
        }

        return collisionCount;
    }

    public void copyBubbles(ArrayList<Bubble> sourceBubbles, float gameBoxWidth, float gameBoxHeight, int[] ballIds) {
        Logger.log("Dev3", "copyBallList start ball num:" + sourceBubbles.size() + " offset:" + gameBoxWidth + "," + gameBoxHeight);
        // 清空本地分身或舊資料
        bubbles.clear();
        // 複製指定 ball 資料 放到現在
        for (int i = 0; i < sourceBubbles.size(); ++i) {
            Bubble source = sourceBubbles.get(i);
            Bubble copy = new Bubble();
            // Copies every field except wobble, which stays at its default 0.1, and bounds, which
            // is built fresh below so the copy does not share the source's rectangle.
            copy.id = source.id;
            copy.type = source.type;
            copy.radius = source.radius;
            copy.speedX = source.speedX;
            copy.speedY = source.speedY;
            copy.x = source.x;
            copy.y = source.y;
            copy.color = source.color;
            copy.frozen = source.frozen;
            copy.frame = source.frame;
            copy.action = source.action;
            copy.status = source.status;
            // 調整活動範圍 gameBoxWidth 左右
            copy.x = gameBoxWidth - source.x;
            // 調整活動範圍 gameBoxHeight 上下
            copy.y = source.y + gameBoxHeight;
            // Bounds follow the mirrored, shifted centre: gameBoxWidth 1920 and gameBoxHeight 100
            // turn (300, 200) into (1620, 300).
            copy.bounds = new RectF(copy.x - copy.radius, copy.y - copy.radius, copy.x + copy.radius, copy.y + copy.radius);

            bubbles.add(copy);
            Logger.log("Dev3", "copyBallList ball:" + copy.toString());
        }

        // ballIds supplies one id per type 801 bubble in list order, so both it and colorIds (11
        // slots) must hold at least that many entries. invalidCount and roundCount are left as
        // they were.
        ballCount = 0;

        for (int i = 0; i < bubbles.size(); ++i) {
            Bubble bubble = bubbles.get(i);
            if (bubble.type == 801) {
                colorIds[ballCount] = ballIds[ballCount];
                ++ballCount;
            } else if (bubble.type == 802) {
                bubble.id = 0;
            }
        }

        selectedIndex = 0;
        onRoundEnd(false);
        enableAllFlags();
        Logger.log("Dev3", "copyBallList mBubbles num:" + bubbles.size());
    }

    public void layoutBubbles(boolean randomize) {
        this.spawnBubbles(randomize);
        // This first count also redirects speeds. Up to 10 collideBubbles passes then run while
        // any close pair remains.
        int overlapCount = this.bounceBubbles();

        for (int attempt = 0; attempt < 10 && overlapCount > 0; ++attempt) {
            overlapCount = this.collideBubbles();
        }

        // After that separation attempt, up to 11 removeOverlaps rounds drop bubbles from close
        // pairs.
        coverAttempts += 10;
        overlapCount = this.bounceBubbles();

        if (overlapCount > 0) {
            for (int attempt = 0; attempt < 11 && overlapCount > 0; ++attempt) {
                this.removeOverlaps();
                overlapCount = this.bounceBubbles();
            }
            // If close pairs remain and fewer than five passes have run, the layout is respawned
            // from scratch, which raises generation again. The return skips this pass's
            // bookkeeping.
            if (overlapCount > 0 && coverAttempts < 50) {
                Logger.log("Dev1", "handleCoverNum:" + coverAttempts);
                this.layoutBubbles(randomize);
                return;
            }
        }

        // From here the layout is accepted, and counts and flags are rebuilt from the surviving
        // bubbles by list index.
        coverAttempts = 0;
        this.onRoundEnd(false);
        this.enableAllFlags();
        int simpleCount = 0;
        int trapCount = 0;

        for (int i = 0; i < bubbles.size(); ++i) {
            Bubble bubble = bubbles.get(i);
            int type = bubble.type;
            if (type == 801) {
                // These ids are overwritten by the shuffle below. trapCount is taken before any
                // top-up.
                colorIds[simpleCount] = bubble.id;
                ++simpleCount;
                hitFlags[i] = true;
            } else if (type == 802) {
                hitFlags[i] = false;
                ++trapCount;
            }
        }

        // Mode 1001 needs at least 5 type 801 bubbles; mode 1002 needs at least 3 bubbles of any
        // type.
        int checkedCount = simpleCount;
        int minimum = 5;
        if (mode == 1002) {
            minimum = 3;
            checkedCount = this.bubbles.size();
        }

        // 一般泡泡不足就補上
        if (checkedCount < minimum) {

            Logger.log("Dev10", "" + checkedCount + " simpleBallNum < :" + minimum);
            int newTotal = simpleCount;
            for (; checkedCount < minimum; ++checkedCount) {
                Bubble bubble = new Bubble();
                bubble.type = 801;
                bubble.radius = ballRadius;

                float speed = (this.random.nextFloat() - 0.5f) * this.initialSpeed;
                if (Math.abs(speed) < 1.5f) {
                    speed = 1.5f;
                }

                bubble.speedY = speed;
                // The k-th added bubble uses spawnPoints[checkedCount - simpleCount], and in mode
                // 1002 that offset starts at the trap count. Mode 1001 with 3 simple bubbles left
                // adds two at spawnPoints[0] and [1]. Mode 1002 with 1 simple bubble and 1 trap
                // adds one at spawnPoints[1].
                bubble.x = this.spawnPoints[checkedCount - simpleCount].x;
                bubble.y = this.spawnPoints[checkedCount - simpleCount].y;
                speed = (this.random.nextFloat() - 0.5f) * this.initialSpeed;
                if (Math.abs(speed) < 1.5f) {
                    speed = 1.5f;
                }

                bubble.speedX = speed;
                bubble.frozen = false;
                bubble.frame = 0;
                bubble.action = 100;
                bubble.bounds = new RectF(bubble.x - bubble.radius, bubble.y - bubble.radius, bubble.x + bubble.radius, bubble.y + bubble.radius);
                // Added bubbles keep the default colour 0 and get no hitFlags entry. Their ids are
                // set by the shuffle below.
                this.bubbles.add(bubble);
                ++newTotal;
            }

            simpleCount = newTotal;
        }

        if (trapCount > 0) {
            ++this.roundCount;
        }

        this.invalidCount = trapCount;
        this.ballCount = simpleCount;
        // A permutation of 0..n-1 gives each type 801 bubble, in list order, the id value + 1, so
        // ids are 1..n in random order while colorIds becomes 1..n in order. With n 3 and
        // permutation [2,0,1], ids are 3, 1, 2 and colorIds are 1, 2, 3.
        List indices = pickRandomIndices(simpleCount, simpleCount);

        for (int i = indices.size(); i < this.ballCount; ++i) {
            indices.add(i);
        }

        Logger.log("Dev1", "simple ball count2:" + this.ballCount + " random index size:" + indices.size());
        int colorIndex = 0;

        for (int i = 0; i < this.bubbles.size(); ++i) {
            Bubble bubble = bubbles.get(i);
            int type = bubble.type;
            if (type == 801) {
                bubble.id = (Integer) indices.get(colorIndex) + 1;
                this.colorIds[colorIndex] = colorIndex + 1;
                ++colorIndex;
            } else if (type == 802) {
                bubble.id = 0;
            }
        }

        this.selectedIndex = 0;
    }

    public int getBallCount() {
        return this.ballCount;
    }

    public int[] getColorIds() {
        return this.colorIds;
    }

    public int getInvalidCount() {
        return this.invalidCount;
    }

    public ArrayList<Bubble> getBubbles() {
        return this.bubbles;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Counts enabled type 801 bubbles by list index, so the list must hold at most 11 bubbles.
     */
    public int countVisibleBalls() {
        int count = 0;

        for (int i = 0; i < this.bubbles.size(); ++i) {
            if (this.enabledFlags[i] && this.bubbles.get(i).type == 801) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Copies the flags into the caller's array. Returns false on null or a length other than 11.
     */
    public boolean fillEnabledFlags(boolean[] flags) {
        if (flags != null && flags.length == this.enabledFlags.length) {
            for (int i = 0; i < this.enabledFlags.length; ++i) {
                flags[i] = this.enabledFlags[i];
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Works like countVisibleBalls but counts type 802 bubbles.
     */
    public int countVisibleTraps() {
        int count = 0;

        for (int i = 0; i < this.bubbles.size(); ++i) {
            if (this.enabledFlags[i] && this.bubbles.get(i).type == 802) {
                ++count;
            }
        }

        return count;
    }


    /**
     * Returns 0 for any index outside the array instead of throwing.
     */
    public int getColorId(int index) {
        return index >= 0 && index < this.colorIds.length ? this.colorIds[index] : 0;
    }


    /**
     * Iterates a copy of the list. Each bubble is changed in place and written back at its own
     * index.
     */
    public void advanceBubbles() {
        for (Bubble bubble : new ArrayList<Bubble>(this.bubbles)) {
            int index;
            // Frozen bubbles never move. Only a type 801 bubble with status 202 runs its action,
            // which must be 103 or 104.
            if (bubble.frozen) {
                if (bubble.type != 801 || bubble.status != 202) {
                    continue;
                }
                int action = bubble.action;
                if (action == 103) {
                    int frame = bubble.frame;
                    // Action 103 shrinks bounds linearly to nothing over 15 frames while x and y
                    // stay. Radius 40 at frame 5 gives 40 * 10/15 ≈ 26.7. At frame 15 the action
                    // finishes with status 204 and action 100.
                    if (frame >= 15) {
                        bubble.status = 204;
                        bubble.action = 100;
                        continue;
                    }
                    // 依幀數縮小泡泡
                    float x = bubble.x;
                    float y = bubble.y;
                    float shrunk = bubble.radius * ((15 - frame) * 1.0f / 15.0f);
                    bubble.bounds.set(x - shrunk, y - shrunk, x + shrunk, y + shrunk);
                    index = this.bubbles.indexOf(bubble);
                    ++bubble.frame;
                } else {
                    if (action != 104) {
                        continue;
                    }
                    // Action 104 only counts 10 frames without changing geometry, then finishes
                    // the same way.
                    if (bubble.frame >= 10) {
                        bubble.status = 204;
                        bubble.action = 100;
                        index = this.bubbles.indexOf(bubble);
                    } else {
                        index = this.bubbles.indexOf(bubble);
                        ++bubble.frame;
                    }
                }
            } else {
                int action = bubble.action;
                // Unfrozen bubbles with action 100 move only at level 103.
                if (action == 100 && BubbleBoard.level == 103) {
                    this.moveBubble(bubble);
                } else if (action == 101) {
                    // Action 101 shakes bounds sideways by 10% of the radius, positive on even
                    // frames and negative on odd ones. It runs through frame 20 whatever the
                    // status, then resets frame to 0 and sets status 204.
                    int radius = bubble.radius;
                    float offset = radius * 0.1f;
                    int frame = bubble.frame;
                    if (frame % 2 != 0) {
                        offset = -offset;
                    }

                    if (frame >= 20) {
                        bubble.action = 100;
                        bubble.status = 204;
                        bubble.frame = 0;
                    } else {
                        bubble.frame = frame + 1;
                    }

                    float shiftedX = bubble.x + offset;
                    float y = bubble.y;
                    bubble.bounds.set(shiftedX - radius, y - radius, shiftedX + radius, y + radius);
                } else if (action == 102 && bubble.status == 202) {
                    if (BubbleBoard.level == 103) {
                        this.moveBubble(bubble);
                    }

                    // Action 102 runs only with status 202 and can also move at level 103. The
                    // offset is radius * wobble and cycles 0, minus, plus with frame % 3, so
                    // radius 40 and wobble 0.1 give 0, -4, +4. The top edge also moves by the
                    // offset while the bottom does not, so the rectangle's height changes too.
                    int radius = bubble.radius;
                    float offset = radius * bubble.wobble;
                    int frame = bubble.frame;
                    if (frame % 3 == 1) {
                        offset = -offset;
                    } else if (frame % 3 != 2) {
                        offset = 0.0f;
                    }

                    if (frame >= 20) {
                        bubble.action = 100;
                        bubble.status = 204;
                        bubble.frame = 0;
                    } else {
                        bubble.frame = frame + 1;
                    }

                    float shiftedX = bubble.x + offset;
                    float y = bubble.y;
                    bubble.bounds.set(shiftedX - radius, offset + y - radius, shiftedX + radius, y + radius);
                }
                index = this.bubbles.indexOf(bubble);
            }
            this.bubbles.set(index, bubble);
        }
    }

    public void onRoundEnd(boolean flag) {
    }

    /**
     * Clears the counters only; bubbles, flags and colorIds are kept. With generation back at 0,
     * the next two spawns use the base count.
     */
    public void reset() {
        roundCount = 0;
        generation = 0;
        ballCount = 0;
        invalidCount = 0;
    }

    /**
     * Re-enables all 11 slots, including those past the current list size.
     */
    public void enableAllFlags() {
        for (int i = 0; i < enabledFlags.length; ++i) {
            enabledFlags[i] = true;
        }

    }

    /**
     * Frozen bubbles stop moving in advanceBubbles and animate only if they are type 801 with
     * status 202.
     */
    public void setBubblePaused(int index, boolean frozen) {
        if (index >= 0 && index < this.bubbles.size()) {
            Bubble bubble = this.bubbles.get(index);
            bubble.frozen = frozen;
            this.bubbles.set(index, bubble);
        }
    }

    /**
     * With startDispel, action 103 starts from frame 0. advanceBubbles runs it only while frozen
     * is true, so passing false leaves it unstarted until the bubble is frozen.
     */
    public void setBubbleAnimated(int index, boolean frozen, boolean startDispel) {
        if (index >= 0 && index < this.bubbles.size()) {
            Bubble bubble = this.bubbles.get(index);
            bubble.frozen = frozen;
            if (startDispel) {
                bubble.status = 202;
                bubble.frame = 0;
                bubble.action = 103;
            }

            this.bubbles.set(index, bubble);
        }
    }

}
