CREATE TABLE IF NOT EXISTS clue_pool (
    clue_id INT AUTO_INCREMENT PRIMARY KEY,
    client_code VARCHAR(255),
    client_name VARCHAR(255),
    client_type INT,
    client_class INT,
    channel_type VARCHAR(255),
    main_business VARCHAR(255),
    contact_person VARCHAR(255),
    contact_infor VARCHAR(255) DEFAULT '',
    mobile_status INT,
    sub_num INT,
    follow_group_num INT,
    address VARCHAR(255),
    ranking_desc VARCHAR(255),
    communicate_willing INT,
    sales_cooperation INT,
    clean_num INT,
    flag_invalid_num INT DEFAULT 0,
    wecom_status INT,
    last_contact_userid INT,
    status INT,
    follow_up_status INT,
    last_follow_up_time DATETIME,
    external_user_id VARCHAR(255),
    customer_id VARCHAR(255),
    customer_code VARCHAR(255),
    waybill_no VARCHAR(255),
    invalid_reason TEXT,
    tools_id VARCHAR(255),
    tools_import_id VARCHAR(255),
    remark TEXT,
    create_time DATETIME,
    create_user_id VARCHAR(255),
    update_time DATETIME,
    update_user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS clue_distributor (
    clue_distributor_id INT AUTO_INCREMENT PRIMARY KEY,
    clue_id INT,
    distributor_id INT,
    distributor_name VARCHAR(255),
    status INT,
    follow_up_status INT,
    last_follow_up_time DATETIME,
    add_wecom_time DATETIME,
    wecom_status INT,
    qy_weixin_userid VARCHAR(255),
    user_id VARCHAR(255),
    remark TEXT,
    create_time DATETIME,
    create_user_id VARCHAR(255),
    update_time DATETIME,
    update_user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS clue_log (
    log_id INT AUTO_INCREMENT PRIMARY KEY,
    clue_id INT,
    log_class INT,
    status_from INT,
    status_to INT,
    operate_desc TEXT,
    create_time DATETIME,
    create_user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS clue_property (
    property_id INT AUTO_INCREMENT PRIMARY KEY,
    clue_id INT,
    property_type INT,
    property_key VARCHAR(255),
    property_value VARCHAR(255),
    status INT,
    remark TEXT,
    create_time DATETIME,
    create_user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS clue_contact (
    contact_id INT AUTO_INCREMENT PRIMARY KEY,
    clue_id INT,
    contact_name VARCHAR(255),
    title VARCHAR(255),
    type INT,
    contact_info VARCHAR(255),
    address VARCHAR(255),
    status INT,
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS visit_record (
    visit_records_id INT AUTO_INCREMENT PRIMARY KEY,
    clue_id INT,
    visit_date DATETIME,
    meeting_location VARCHAR(255),
    staff_member_id INT,
    follow_up_action VARCHAR(255),
    create_user_id VARCHAR(255),
    create_time DATETIME,
    notes TEXT
);

CREATE TABLE IF NOT EXISTS contract (
    contract_id INT AUTO_INCREMENT PRIMARY KEY,
    clue_id INT,
    contract_file VARCHAR(255),
    contract_status VARCHAR(255),
    create_time DATETIME,
    create_user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS dictionary_type (
    dictionary_type_id INT AUTO_INCREMENT PRIMARY KEY,
    type_name VARCHAR(255),
    remark TEXT
);

CREATE TABLE IF NOT EXISTS dictionary (
    dictionary_id INT AUTO_INCREMENT PRIMARY KEY,
    dictionary_type_id INT,
    dictionary_key VARCHAR(255),
    dictionary_name VARCHAR(255),
    sort INT,
    remark TEXT,
    status INT,
    create_time DATETIME,
    create_user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS distributor_budget (
    budget_id INT AUTO_INCREMENT PRIMARY KEY,
    budget_date DATETIME,
    distributor_id INT,
    distributor_name VARCHAR(255),
    distributor_type INT,
    customer_num INT,
    budget_income DECIMAL(18,2),
    product_line_num INT,
    client_class INT,
    create_time DATETIME,
    create_user_id VARCHAR(255),
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS log (
    log_id INT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS products (
    product_id INT AUTO_INCREMENT PRIMARY KEY,
    product_name VARCHAR(255),
    product_type INT,
    cbarcode VARCHAR(255),
    category_id INT,
    product_status INT,
    customer_code VARCHAR(255),
    customer_id VARCHAR(255),
    create_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS product_categories (
    category_id INT AUTO_INCREMENT PRIMARY KEY,
    category_name VARCHAR(255),
    parent_id INT,
    status INT,
    create_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS product_units (
    unit_id INT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS tag_group (
    tag_group_id INT AUTO_INCREMENT PRIMARY KEY,
    tag_group_name VARCHAR(255),
    check_status INT,
    color VARCHAR(255),
    status INT,
    sort INT DEFAULT 0,
    create_time DATETIME,
    create_user_id VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS clue_tag (
    tag_id INT AUTO_INCREMENT PRIMARY KEY,
    tag_name VARCHAR(255),
    tag_group_id INT,
    status INT,
    sort INT DEFAULT 0,
    follow_status INT,
    key_word VARCHAR(255),
    create_time DATETIME,
    create_user_id VARCHAR(255)
);
